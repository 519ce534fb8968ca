/*
 * Immutable holder for the two prepared ingredient statements used by IngredientsManager, with
 * equals, hashCode and toString based on their values.
 */
package com.dranolio.nutrition.data;

import com.dranolio.nutrition.shoppinglist.model.IngredientModel;

final class AutoValue_IngredientsManager extends IngredientsManager {

  private final IngredientModel.Update_checked updateChecked;

  private final IngredientModel.Insert_row insertRow;

  AutoValue_IngredientsManager(
      IngredientModel.Update_checked updateChecked,
      IngredientModel.Insert_row insertRow) {
    // Both statements are required; a null argument throws NullPointerException at construction,
    // so the accessors never return null.
    if (updateChecked == null) {
      throw new NullPointerException("Null updateChecked");
    }
    this.updateChecked = updateChecked;
    if (insertRow == null) {
      throw new NullPointerException("Null insertRow");
    }
    this.insertRow = insertRow;
  }

  @Override
  IngredientModel.Update_checked updateChecked() {
    return updateChecked;
  }

  @Override
  IngredientModel.Insert_row insertRow() {
    return insertRow;
  }

  @Override
  public String toString() {
    return "IngredientsManager{"
        + "updateChecked=" + updateChecked + ", "
        + "insertRow=" + insertRow
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any IngredientsManager counts as equal when both of its statements are equal to these, as
    // decided by the statements' own equals.
    if (o instanceof IngredientsManager) {
      IngredientsManager that = (IngredientsManager) o;
      return (this.updateChecked.equals(that.updateChecked()))
           && (this.insertRow.equals(that.insertRow()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the two hashes in field order: h = ((1 * 1000003) ^ updateChecked.hashCode()) *
    // 1000003 ^ insertRow.hashCode(), with int overflow wrapping around.
    int h = 1;
    h *= 1000003;
    h ^= updateChecked.hashCode();
    h *= 1000003;
    h ^= insertRow.hashCode();
    return h;
  }

}
