/*
 * Builds recipe models for the RecipeModel.Creator interface by passing every argument unchanged,
 * in the same order, to the AutoValue_Recipe constructor.
 */
package com.dranolio.nutrition.shoppinglist.models;

import com.dranolio.nutrition.shoppinglist.model.RecipeModel;

public final class RecipeModelCreator implements RecipeModel.Creator {

  @Override
  public final RecipeModel create(int id, String name, Integer bucketId, int servings, String imageSmall, String imageLarge, Integer calories, String ingredients, String steps, String tags, String tip, Boolean favorite, String volume, String mealTypes, String userBucketIds, String cookbookPath) {
    return new AutoValue_Recipe(id, name, bucketId, servings, imageSmall, imageLarge, calories, ingredients, steps, tags, tip, favorite, volume, mealTypes, userBucketIds, cookbookPath);
  }
}
