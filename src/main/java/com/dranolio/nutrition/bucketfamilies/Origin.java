/*
 * String constants naming the place a recipe action came from; RecipeListAdapter implements this
 * interface so it can use the names unqualified.
 */
package com.dranolio.nutrition.bucketfamilies;

public interface Origin {

  String ORIGIN_RECIPE_SELECTOR = "origin_recipe_selector";
  String ORIGIN_COACH = "origin_coach";
  String ORIGIN_FREE_SECTION = "origin_free_section";
  String ORIGIN_SHOPPING_LIST = "origin_shopping_list";
}
