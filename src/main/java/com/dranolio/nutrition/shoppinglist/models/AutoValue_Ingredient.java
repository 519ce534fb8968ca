/*
 * Concrete immutable Ingredient holding an amount, unit, name and a nullable checked flag. Its
 * constructor takes the same parameters, in the same order, as IngredientModel.Creator.create.
 * unit and name must not be null; checked may be null, which fits the nullable checked column in
 * IngredientModel.
 */
package com.dranolio.nutrition.shoppinglist.models;

import com.dranolio.nutrition.shoppinglist.model.IngredientModel;

final class AutoValue_Ingredient extends Ingredient {

  private final float amount;
  private final String unit;
  private final String name;
  private final Boolean checked;

  AutoValue_Ingredient(
      float amount,
      String unit,
      String name,
      Boolean checked) {
    this.amount = amount;
    if (unit == null) {
      throw new NullPointerException("Null unit");
    }
    this.unit = unit;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.checked = checked;
  }

  @Override
  public float amount() {
    return amount;
  }

  @Override
  public String unit() {
    return unit;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public Boolean checked() {
    return checked;
  }

  @Override
  public String toString() {
    return "Ingredient{"
        + "amount=" + amount
        + ", unit=" + unit
        + ", name=" + name
        + ", checked=" + checked
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Ingredient) {
        // The cast to IngredientModel relies on every Ingredient also being an IngredientModel,
        // which gives access to its four accessors.
        IngredientModel that = (IngredientModel) o;
      // amount is compared by its bit pattern: NaN equals NaN, while 0.0f and -0.0f differ even
      // though == treats them as equal. This keeps equals consistent with the hash below.
      return Float.floatToIntBits(this.amount) == Float.floatToIntBits(that.amount())
           && this.unit.equals(that.unit())
           && this.name.equals(that.name())
           && (this.checked == null ? that.checked() == null : this.checked.equals(that.checked()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= Float.floatToIntBits(amount);
    h *= 1000003;
    h ^= unit.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    // A null checked contributes 0, and otherwise Boolean.hashCode gives 1231 or 1237, so null,
    // true and false hash differently.
    h ^= (checked == null) ? 0 : checked.hashCode();
    return h;
  }
}
