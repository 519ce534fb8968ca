package com.dranolio.nutrition.core.module;

/**
 * The config receiver for the underlying APIs.
 */
public abstract class EndpointConfig {

  /**
   * Type of the environment (e.g. Production).
   */
  public abstract String envName();

  /**
   * Base APIs URI.
   */
  public abstract String baseUrl();

  /**
   * Refresh token endpoint.
   */
  public abstract String refreshUrl();

  /**
   * Facebook application id.
   */
  public abstract String facebookAppId();

  /**
   * All four values are Strings passed by position, so swapping two of them still compiles. The
   * fourth argument becomes facebookAppId().
   */
  public static EndpointConfig create(
      String envName,
      String baseUrl,
      String refreshUrl,
      String appId) {
    return new AutoValue_EndpointConfig(envName, baseUrl, refreshUrl, appId);
  }

}
