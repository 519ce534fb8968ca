/*
 * Holds one alternative ingredient as an immutable value: its id, amount, name, unit and an
 * optional list of step replacements. name and unit must be non-null. steps may be null, and
 * equals and hashCode handle a null list explicitly. The float amount is compared by its bit
 * pattern.
 */
package com.dranolio.nutrition.recipe.webservice.model;

import java.lang.StringBuilder;

import java.util.List;

abstract class $AutoValue_IngredientAlternative extends IngredientAlternative {

  private final int id;

  private final float amount;

  private final String name;

  private final String unit;

  private final List<StepReplacement> steps;

  $AutoValue_IngredientAlternative(
      int id,
      float amount,
      String name,
      String unit,
      List<StepReplacement> steps) {
    this.id = id;
    this.amount = amount;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (unit == null) {
      throw new NullPointerException("Null unit");
    }
    this.unit = unit;
    // steps is stored without a null check, so steps() may return null and callers must handle
    // that.
    this.steps = steps;
  }

  @Override
  public int id() {
    return id;
  }

  @Override
  public float amount() {
    return amount;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String unit() {
    return unit;
  }

  @Override
  public List<StepReplacement> steps() {
    return steps;
  }

  @Override
  public String toString() {
    return new StringBuilder("IngredientAlternative{id=").append(id)
            .append(", amount=").append(amount)
            .append(", name=").append(name)
            .append(", unit=").append(unit)
            .append(", steps=")
        .append(steps).append("}").toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof IngredientAlternative) {
      IngredientAlternative that = (IngredientAlternative) o;
      // Comparing amount through Float.floatToIntBits keeps equals consistent with hashCode: NaN
      // equals NaN, while 0.0f and -0.0f are unequal.
      return (this.id == that.id())
           && (Float.floatToIntBits(this.amount) == Float.floatToIntBits(that.amount()))
           && (this.name.equals(that.name()))
           && (this.unit.equals(that.unit()))
           && ((this.steps == null) ? (that.steps() == null) : this.steps.equals(that.steps()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= id;
    h *= 1000003;
    h ^= Float.floatToIntBits(amount);
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.unit.hashCode();
    h *= 1000003;
    // A null steps list contributes 0, which matches equals treating two null lists as equal.
    h ^= (steps == null) ? 0 : this.steps.hashCode();
    return h;
  }

}
