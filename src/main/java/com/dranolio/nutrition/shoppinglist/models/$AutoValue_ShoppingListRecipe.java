/*
 * Immutable value for one shopping-list recipe entry: an int id, required recipe info, and an
 * optional meal origin and user bucket. The accessors carry SerializedName annotations that give
 * the JSON key names recipe, meal_origin and user_coach_bucket. equals and hashCode cover all four
 * fields, treating each nullable field as equal only to null.
 */
package com.dranolio.nutrition.shoppinglist.models;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_ShoppingListRecipe extends ShoppingListRecipe {
  private final int id;
  private final ShoppingListRecipeInfo recipeInfo;
  private final MealOrigin internalMealOrigin;
  private final ShoppingListUserBucketInfo userCoachBucket;

  $AutoValue_ShoppingListRecipe(
      int id,
      ShoppingListRecipeInfo recipeInfo,
      MealOrigin internalMealOrigin,
      ShoppingListUserBucketInfo userCoachBucket) {
    this.id = id;
    // Only recipeInfo is mandatory; internalMealOrigin and userCoachBucket may be null.
    if (recipeInfo == null) {
      throw new NullPointerException("Null recipeInfo");
    }
    this.recipeInfo = recipeInfo;
    this.internalMealOrigin = internalMealOrigin;
    this.userCoachBucket = userCoachBucket;
  }

  @Override
  public int id() {
    return id;
  }

  @SerializedName("recipe")
  @Override
  public ShoppingListRecipeInfo recipeInfo() {
    return recipeInfo;
  }

  @SerializedName("meal_origin")
  @Override
  MealOrigin internalMealOrigin() {
    return internalMealOrigin;
  }

  @SerializedName("user_coach_bucket")
  @Override
  public ShoppingListUserBucketInfo userCoachBucket() {
    return userCoachBucket;
  }

  @Override
  public String toString() {
    return "ShoppingListRecipe{"
        + "id=" + id + ", "
        + "recipeInfo=" + recipeInfo + ", "
        + "internalMealOrigin=" + internalMealOrigin + ", "
        + "userCoachBucket=" + userCoachBucket
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ShoppingListRecipe) {
      ShoppingListRecipe that = (ShoppingListRecipe) o;
      // The int id is compared first with ==, and the two nullable fields go through a null check
      // before equals is called on them.
      return this.id == that.id()
           && this.recipeInfo.equals(that.recipeInfo())
           && (this.internalMealOrigin == null ? that.internalMealOrigin() == null : this.internalMealOrigin.equals(that.internalMealOrigin()))
           && (this.userCoachBucket == null ? that.userCoachBucket() == null : this.userCoachBucket.equals(that.userCoachBucket()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The id is XORed in directly as an int. Null optional fields contribute 0, so a null field
    // and a field whose hashCode is 0 hash alike, while equals still tells them apart.
    int h = 1;
    h *= 1000003;
    h ^= id;
    h *= 1000003;
    h ^= recipeInfo.hashCode();
    h *= 1000003;
    h ^= (internalMealOrigin == null) ? 0 : internalMealOrigin.hashCode();
    h *= 1000003;
    h ^= (userCoachBucket == null) ? 0 : userCoachBucket.hashCode();
    return h;
  }
}
