/*
 * Holds three image URL strings, labelled high, low and medium, as an immutable value whose
 * equality, hash and text form depend only on those three strings. The constructor rejects null
 * for each one, so the accessors, equals and hashCode never meet a null field.
 */
package com.dranolio.nutrition.recipe.webservice.model;

import java.lang.StringBuilder;

abstract class $$AutoValue_ImageUrls extends ImageUrls {

  private final String high;

  private final String low;

  private final String medium;

  $$AutoValue_ImageUrls(
      String high,
      String low,
      String medium) {
    // Checks run in parameter order, so when several arguments are null the message names the
    // first, for example Null high.
    if (high == null) {
      throw new NullPointerException("Null high");
    }
    this.high = high;
    if (low == null) {
      throw new NullPointerException("Null low");
    }
    this.low = low;
    if (medium == null) {
      throw new NullPointerException("Null medium");
    }
    this.medium = medium;
  }

  @Override
  public String high() {
    return high;
  }

  @Override
  public String low() {
    return low;
  }

  @Override
  public String medium() {
    return medium;
  }

  @Override
  public String toString() {
    return new StringBuilder("ImageUrls{high=").append(high)
            .append(", low=").append(low)
            .append(", medium=")
        .append(medium).append("}").toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ImageUrls) {
      ImageUrls that = (ImageUrls) o;
      return (this.high.equals(that.high()))
           && (this.low.equals(that.low()))
           && (this.medium.equals(that.medium()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field's hash, and int overflow wraps.
    // For high "a" (hash 97), the first step gives 1000003 ^ 97 = 999970.
    int h = 1;
    h *= 1000003;
    h ^= this.high.hashCode();
    h *= 1000003;
    h ^= this.low.hashCode();
    h *= 1000003;
    h ^= this.medium.hashCode();
    return h;
  }

}
