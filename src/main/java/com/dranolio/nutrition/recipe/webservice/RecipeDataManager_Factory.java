/*
 * Builds RecipeDataManager instances for Dagger. get reads a RecipeApi and a
 * NutritionApiExceptionFunc from their providers and passes them to newInstance, which calls the
 * constructor. Each get therefore returns a new manager object, but the providers decide whether
 * the dependencies are shared. create only wraps the two providers.
 */
package com.dranolio.nutrition.recipe.webservice;

import dagger.internal.Factory;

import com.dranolio.nutrition.core.error.network.NutritionApiExceptionFunc;

import javax.inject.Provider;

public final class RecipeDataManager_Factory implements Factory<RecipeDataManager> {
  private final Provider<RecipeApi> recipeApiProvider;

  private final Provider<NutritionApiExceptionFunc> exceptionFuncProvider;

  public RecipeDataManager_Factory(Provider<RecipeApi> recipeApiProvider, Provider<NutritionApiExceptionFunc> exceptionFuncProvider) {
    this.recipeApiProvider = recipeApiProvider;
    this.exceptionFuncProvider = exceptionFuncProvider;
  }

  @Override
  public RecipeDataManager get() {
    // The providers are queried in argument order, recipeApi before exceptionFunc.
    return newInstance(recipeApiProvider.get(), exceptionFuncProvider.get());
  }

  public static RecipeDataManager_Factory create(Provider<RecipeApi> recipeApiProvider, Provider<NutritionApiExceptionFunc> exceptionFuncProvider) {
    return new RecipeDataManager_Factory(recipeApiProvider, exceptionFuncProvider);
  }

  public static RecipeDataManager newInstance(RecipeApi recipeApi, NutritionApiExceptionFunc exceptionFunc) {
    return new RecipeDataManager(recipeApi, exceptionFunc);
  }
}
