/*
 * Immutable request value naming a recipe by id, with a required meal origin, an optional Integer
 * bucket id and an optional list of integer ingredients. SerializedName annotations give the JSON
 * keys recipe_id, meal_origin and user_coach_bucket_id. equals and hashCode treat each nullable
 * field as matching only another null.
 */
package com.dranolio.nutrition.shoppinglist.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_ShoppingListRecipesInput extends ShoppingListRecipesInput {
  private final int recipeId;
  private final MealOrigin mealOrigin;
  private final Integer userCoachBucketId;
  private final List<Integer> ingredients;

  $AutoValue_ShoppingListRecipesInput(
      int recipeId,
      MealOrigin mealOrigin,
      Integer userCoachBucketId,
      List<Integer> ingredients) {
    this.recipeId = recipeId;
    // mealOrigin is the only reference argument that is checked; a null userCoachBucketId or
    // ingredients is stored as given.
    if (mealOrigin == null) {
      throw new NullPointerException("Null mealOrigin");
    }
    this.mealOrigin = mealOrigin;
    this.userCoachBucketId = userCoachBucketId;
    this.ingredients = ingredients;
  }

  @SerializedName("recipe_id")
  @Override
  public int recipeId() {
    return recipeId;
  }

  @SerializedName("meal_origin")
  @Override
  public MealOrigin mealOrigin() {
    return mealOrigin;
  }

  @SerializedName("user_coach_bucket_id")
  @Override
  public Integer userCoachBucketId() {
    // The boxed Integer lets the bucket id be absent, which a primitive int could not express.
    return userCoachBucketId;
  }

  @Override
  public List<Integer> ingredients() {
    return ingredients;
  }

  @Override
  public String toString() {
    return "ShoppingListRecipesInput{"
        + "recipeId=" + recipeId + ", "
        + "mealOrigin=" + mealOrigin + ", "
        + "userCoachBucketId=" + userCoachBucketId + ", "
        + "ingredients=" + ingredients
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ShoppingListRecipesInput) {
      ShoppingListRecipesInput that = (ShoppingListRecipesInput) o;
      // userCoachBucketId is compared with equals rather than ==, so two boxed Integers with the
      // same value match even when they are different instances, for example two separately boxed
      // 1000s.
      return this.recipeId == that.recipeId()
           && this.mealOrigin.equals(that.mealOrigin())
           && (this.userCoachBucketId == null ? that.userCoachBucketId() == null : this.userCoachBucketId.equals(that.userCoachBucketId()))
           && (this.ingredients == null ? that.ingredients() == null : this.ingredients.equals(that.ingredients()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The primitive recipeId is XORed in directly. Null bucket id and null ingredients each
    // contribute 0, keeping hashCode consistent with the null handling in equals.
    int h = 1;
    h *= 1000003;
    h ^= recipeId;
    h *= 1000003;
    h ^= mealOrigin.hashCode();
    h *= 1000003;
    h ^= (userCoachBucketId == null) ? 0 : userCoachBucketId.hashCode();
    h *= 1000003;
    h ^= (ingredients == null) ? 0 : ingredients.hashCode();
    return h;
  }
}
