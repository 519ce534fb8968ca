/*
 * Holds one recipe ingredient as an immutable value: its id, amount, name, unit and an optional
 * list of IngredientAlternative values, each of which can carry its own step replacements. name
 * and unit are required, while alternatives may be null. Equality and hashing cover all five
 * fields in constructor order.
 */
package com.dranolio.nutrition.recipe.webservice.model;

import java.lang.StringBuilder;

import java.util.List;

abstract class $AutoValue_RecipeIngredient extends RecipeIngredient {

  private final int id;

  private final float amount;

  private final String name;

  private final String unit;

  private final List<IngredientAlternative> alternatives;

  $AutoValue_RecipeIngredient(
      int id,
      float amount,
      String name,
      String unit,
      List<IngredientAlternative> alternatives) {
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
    // There is no null check here: an ingredient without alternatives keeps null rather than an
    // empty list, and alternatives() returns it as is.
    this.alternatives = alternatives;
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
  public List<IngredientAlternative> alternatives() {
    return alternatives;
  }

  @Override
  public String toString() {
    return new StringBuilder("RecipeIngredient{id=").append(id)
            .append(", amount=").append(amount)
            .append(", name=").append(name)
            .append(", unit=").append(unit)
            .append(", alternatives=")
        .append(alternatives).append("}").toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RecipeIngredient) {
      RecipeIngredient that = (RecipeIngredient) o;
      // amount compares by bit pattern, so 1.5f equals 1.5f but 0.0f and -0.0f do not.
      // alternatives compare null-safely, and non-null lists compare element by element through
      // IngredientAlternative.equals.
      return (this.id == that.id())
           && (Float.floatToIntBits(this.amount) == Float.floatToIntBits(that.amount()))
           && (this.name.equals(that.name()))
           && (this.unit.equals(that.unit()))
           && ((this.alternatives == null) ? (that.alternatives() == null) : this.alternatives.equals(that.alternatives()));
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
    // Null alternatives contribute 0, so equals and hashCode agree in the null case.
    h ^= (alternatives == null) ? 0 : this.alternatives.hashCode();
    return h;
  }

}
