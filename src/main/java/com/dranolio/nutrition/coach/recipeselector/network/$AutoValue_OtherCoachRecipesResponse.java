/*
 * Holds the filter tag list and the recipe list of one response. The constructor throws
 * NullPointerException when either list is null, so the later methods call list methods directly.
 * The lists are stored as the references passed in, so equals, hashCode and toString reflect their
 * contents at call time.
 */
package com.dranolio.nutrition.coach.recipeselector.network;

import com.dranolio.nutrition.dashboard.webservice.model.UserBucketRecipeListItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_OtherCoachRecipesResponse extends OtherCoachRecipesResponse {

  private final List<FilterTag> filterTags;
  private final List<UserBucketRecipeListItem> recipes;

  $AutoValue_OtherCoachRecipesResponse(
      List<FilterTag> filterTags,
      List<UserBucketRecipeListItem> recipes) {
    // Checks run in argument order, so when both lists are null the message names filterTags. The
    // JSON reader passes null for a key that is missing or null, so such input fails here.
    if (filterTags == null) {
      throw new NullPointerException("Null filterTags");
    }
    this.filterTags = filterTags;
    if (recipes == null) {
      throw new NullPointerException("Null recipes");
    }
    this.recipes = recipes;
  }

  @SerializedName("filter_tags")
  @Override
  public List<FilterTag> filterTags() {
    return filterTags;
  }

  @Override
  public List<UserBucketRecipeListItem> recipes() {
    return recipes;
  }

  @Override
  public String toString() {
    return "OtherCoachRecipesResponse{"
        + "filterTags=" + filterTags + ", "
        + "recipes=" + recipes
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OtherCoachRecipesResponse) {
      OtherCoachRecipesResponse that = (OtherCoachRecipesResponse) o;
      // List.equals compares elements position by position, so the same tags in a different order
      // make two responses unequal.
      return (this.filterTags.equals(that.filterTags()))
           && (this.recipes.equals(that.recipes()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.filterTags.hashCode();
    h *= 1000003;
    h ^= this.recipes.hashCode();
    return h;
  }

}
