package com.dranolio.nutrition.recipe.webservice;

import b5.b_2;

import com.dranolio.nutrition.core.error.network.NutritionApiExceptionFunc;

import g6.a_2;

/**
 * Every get() builds a fresh RecipeDataManager and pulls each dependency from its provider at that
 * moment.
 */
public final class RecipeDataManager_Factory implements b_2<RecipeDataManager> {
  private final a_2<RecipeApi> recipeApiProvider;

  private final a_2<NutritionApiExceptionFunc> exceptionFuncProvider;

  public RecipeDataManager_Factory(a_2<RecipeApi> recipeApiProvider, a_2<NutritionApiExceptionFunc> exceptionFuncProvider) {
    this.recipeApiProvider = recipeApiProvider;
    this.exceptionFuncProvider = exceptionFuncProvider;
  }

  @Override
  public RecipeDataManager get() {
    // The provider order follows the constructor: api first, then exceptionFunc.
    return newInstance(recipeApiProvider.get(), exceptionFuncProvider.get());
  }

  /**
   * This only stores the providers; nothing is resolved until get() is called.
   */
  public static RecipeDataManager_Factory create(a_2<RecipeApi> recipeApiProvider, a_2<NutritionApiExceptionFunc> exceptionFuncProvider) {
    return new RecipeDataManager_Factory(recipeApiProvider, exceptionFuncProvider);
  }

  public static RecipeDataManager newInstance(RecipeApi recipeApi, NutritionApiExceptionFunc exceptionFunc) {
    return new RecipeDataManager(recipeApi, exceptionFunc);
  }
}
