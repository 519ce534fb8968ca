/*
 * Immutable value holder for a list of error strings whose equals, hashCode and toString all
 * derive from that single list; the Gson-aware subclass in the same package adds only the JSON
 * adapter.
 */
package com.dranolio.nutrition.core.error.network;

import java.util.List;

abstract class $AutoValue_NutritionApiError extends NutritionApiError {

  private final List<String> errors;

  $AutoValue_NutritionApiError(
      List<String> errors) {
    this.errors = errors;
  }

  @Override
  List<String> errors() {
    return errors;
  }

  @Override
  public String toString() {
    return "NutritionApiError{"
        + "errors=" + errors
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NutritionApiError) {
      NutritionApiError that = (NutritionApiError) o;
      // Compares through errors(), so any NutritionApiError matches by content, and two null lists
      // count as equal.
      return (this.errors == null ? that.errors() == null : this.errors.equals(that.errors()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= (errors == null) ? 0 : errors.hashCode();
    return h;
  }

}
