/*
 * Holds an immutable EndpointConfig made of four non-null strings: envName, baseUrl, refreshUrl
 * and facebookAppId. The constructor checks each value and stores it, and the accessors return the
 * stored values. equals, hashCode and toString are all derived from the same four values, so two
 * instances with equal strings behave as one key.
 */
package com.dranolio.nutrition.core.module;

/**
 * Package-private, so code outside this package reaches it only through the EndpointConfig type.
 */
final class AutoValue_EndpointConfig extends EndpointConfig {

  private final String envName;
  private final String baseUrl;
  private final String refreshUrl;
  private final String facebookAppId;

  AutoValue_EndpointConfig(
      String envName,
      String baseUrl,
      String refreshUrl,
      String facebookAppId) {
    // Checks run in field order. With envName "a" and baseUrl null, envName is assigned, then
    // NullPointerException("Null baseUrl") is thrown and no instance escapes.
    if (envName == null) {
      throw new NullPointerException("Null envName");
    }
    this.envName = envName;
    if (baseUrl == null) {
      throw new NullPointerException("Null baseUrl");
    }
    this.baseUrl = baseUrl;
    if (refreshUrl == null) {
      throw new NullPointerException("Null refreshUrl");
    }
    this.refreshUrl = refreshUrl;
    if (facebookAppId == null) {
      throw new NullPointerException("Null facebookAppId");
    }
    this.facebookAppId = facebookAppId;
  }

  @Override
  public String baseUrl() {
    return baseUrl;
  }

  @Override
  public String envName() {
    return envName;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any EndpointConfig counts, not only this class. The other side is read through its
    // accessors, and all four strings must be equal.
    if (o instanceof EndpointConfig) {
      EndpointConfig that = (EndpointConfig) o;
      return (this.envName.equals(that.envName()))
           && (this.baseUrl.equals(that.baseUrl()))
           && (this.refreshUrl.equals(that.refreshUrl()))
           && (this.facebookAppId.equals(that.facebookAppId()));
    }
    return false;
  }

  @Override
  public String facebookAppId() {
    return facebookAppId;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in a field hash, letting int overflow wrap.
    // After the first step h$ is 1000003, and then 1000003 ^ envName.hashCode().
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= envName.hashCode();
    h$ *= 1000003;
    h$ ^= baseUrl.hashCode();
    h$ *= 1000003;
    h$ ^= refreshUrl.hashCode();
    h$ *= 1000003;
    h$ ^= facebookAppId.hashCode();
    return h$;
  }

  @Override
  public String refreshUrl() {
    return refreshUrl;
  }

  @Override
  public String toString() {
    // All four values appear as they are, including facebookAppId, so anything that logs this
    // string carries them too.
    return "EndpointConfig{"
        + "envName=" + envName + ", "
        + "baseUrl=" + baseUrl + ", "
        + "refreshUrl=" + refreshUrl + ", "
        + "facebookAppId=" + facebookAppId
        + "}";
  }
}
