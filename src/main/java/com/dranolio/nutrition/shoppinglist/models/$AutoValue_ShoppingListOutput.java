/*
 * Immutable holder for a ShoppingListOutput: a list of integers named added, lists of recipes and
 * ingredients, and a finished flag. The constructor rejects null recipes or ingredients but
 * accepts a null added, which equals and hashCode handle explicitly. Lists are kept as the
 * references passed in, so mutating them afterwards changes this object's equality and hash.
 */
package com.dranolio.nutrition.shoppinglist.models;

import java.util.List;

abstract class $AutoValue_ShoppingListOutput extends ShoppingListOutput {
  private final List<Integer> added;
  private final List<ShoppingListRecipe> recipes;
  private final List<ShoppingListIngredient> ingredients;
  private final boolean finished;

  $AutoValue_ShoppingListOutput(
      List<Integer> added,
      List<ShoppingListRecipe> recipes,
      List<ShoppingListIngredient> ingredients,
      boolean finished) {
    this.added = added;
    if (recipes == null) {
      throw new NullPointerException("Null recipes");
    }
    this.recipes = recipes;
    if (ingredients == null) {
      throw new NullPointerException("Null ingredients");
    }
    this.ingredients = ingredients;
    this.finished = finished;
  }

  @Override
  public List<Integer> added() {
    return added;
  }

  @Override
  public List<ShoppingListRecipe> recipes() {
    return recipes;
  }

  @Override
  public List<ShoppingListIngredient> ingredients() {
    return ingredients;
  }

  @Override
  public boolean finished() {
    return finished;
  }

  @Override
  public String toString() {
    return "ShoppingListOutput{"
        + "added=" + added + ", "
        + "recipes=" + recipes + ", "
        + "ingredients=" + ingredients + ", "
        + "finished=" + finished
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ShoppingListOutput) {
      ShoppingListOutput that = (ShoppingListOutput) o;
      // Comparison goes through the other object's accessors, so it works against any
      // ShoppingListOutput implementation. A null added equals only another null added.
      return ((this.added == null) ? (that.added() == null) : this.added.equals(that.added()))
           && this.recipes.equals(that.recipes())
           && this.ingredients.equals(that.ingredients())
           && this.finished == that.finished();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XORing in that field's hash; int
    // overflow simply wraps. The boolean contributes 1231 or 1237, the same values
    // Boolean.hashCode uses, so outputs differing only in finished get different final hashes.
    int h = 1;
    h *= 1000003;
    h ^= (added == null) ? 0 : added.hashCode();
    h *= 1000003;
    h ^= recipes.hashCode();
    h *= 1000003;
    h ^= ingredients.hashCode();
    h *= 1000003;
    h ^= finished ? 1231 : 1237;
    return h;
  }
}
