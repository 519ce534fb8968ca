/*
 * Immutable CountryInfo implementation that stores a country code and its display name, rejects
 * nulls when built, and defines equality and hashing over both fields so that instances compare by
 * value.
 */
package com.dranolio.nutrition.common.view;

final class AutoValue_CountryInfo extends CountryInfo {

  private final String isoCode;
  private final String displayName;

  /**
   * The code is checked before the name, so a null code is reported first; because neither field
   * can be null, equals and hashCode call methods on them without checks.
   */
  AutoValue_CountryInfo(
      String isoCode,
      String displayName) {
    if (isoCode == null) {
      throw new NullPointerException("Null isoCode");
    }
    this.isoCode = isoCode;
    if (displayName == null) {
      throw new NullPointerException("Null displayName");
    }
    this.displayName = displayName;
  }

  @Override
  String isoCode() {
    return isoCode;
  }

  @Override
  String displayName() {
    return displayName;
  }

  @Override
  public String toString() {
    return "CountryInfo{"
        + "isoCode=" + isoCode + ", "
        + "displayName=" + displayName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any CountryInfo, not just this class, and reads the other side through its
    // accessors.
    if (o instanceof CountryInfo) {
      CountryInfo that = (CountryInfo) o;
      return (this.isoCode.equals(that.isoCode()))
           && (this.displayName.equals(that.displayName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XORing in its hash; int overflow
    // simply wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= isoCode.hashCode();
    h$ *= 1000003;
    h$ ^= displayName.hashCode();
    return h$;
  }

}
