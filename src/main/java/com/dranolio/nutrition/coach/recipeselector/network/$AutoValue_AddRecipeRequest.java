/*
 * Holds one recipe id as an immutable value. Equality and hash depend only on that id, so any
 * AddRecipeRequest reporting the same recipeId() compares equal.
 */
package com.dranolio.nutrition.coach.recipeselector.network;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_AddRecipeRequest extends AddRecipeRequest {

  private final int recipeId;

  $AutoValue_AddRecipeRequest(
      int recipeId) {
    this.recipeId = recipeId;
  }

  @SerializedName("recipe_id")
  @Override
  public int recipeId() {
    return recipeId;
  }

  @Override
  public String toString() {
    return "AddRecipeRequest{"
        + "recipeId=" + recipeId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AddRecipeRequest) {
      AddRecipeRequest that = (AddRecipeRequest) o;
      return (this.recipeId == that.recipeId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Multiplying 1 by 1000003 and then XOR-ing in the id gives, for recipeId 5, 1000003 ^ 5 =
    // 1000006.
    h *= 1000003;
    h ^= this.recipeId;
    return h;
  }

}
