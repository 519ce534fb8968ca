/*
 * Immutable holder for the single prepared insert statement used by RecipesManager, with equality
 * and hashing based on that statement alone.
 */
package com.dranolio.nutrition.data;

import com.dranolio.nutrition.shoppinglist.model.RecipeModel;

final class AutoValue_RecipesManager extends RecipesManager {

  private final RecipeModel.Insert_row insertRow;

  AutoValue_RecipesManager(
      RecipeModel.Insert_row insertRow) {
    // A null statement is rejected here with NullPointerException, so insertRow never returns
    // null.
    if (insertRow == null) {
      throw new NullPointerException("Null insertRow");
    }
    this.insertRow = insertRow;
  }

  @Override
  RecipeModel.Insert_row insertRow() {
    return insertRow;
  }

  @Override
  public String toString() {
    return "RecipesManager{"
        + "insertRow=" + insertRow
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RecipesManager) {
      RecipesManager that = (RecipesManager) o;
      return (this.insertRow.equals(that.insertRow()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computes (1 * 1000003) ^ insertRow.hashCode(), the same mixing as the ingredients holder but
    // with one field.
    int h = 1;
    h *= 1000003;
    h ^= insertRow.hashCode();
    return h;
  }

}
