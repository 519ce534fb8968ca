/*
 * Supplies the RecipeApi by fetching a Retrofit from its provider and handing it to the module's
 * provideRecipeRestController, which returns a RecipeApi despite its name. A null result is
 * rejected.
 */
package com.dranolio.nutrition.core.module.webservice;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.nutrition.recipe.webservice.RecipeApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NutritionWebserviceModule_ProvideRecipeRestControllerFactory implements Factory<RecipeApi> {
  private final NutritionWebserviceModule module;

  /**
   * Queried on each get() rather than at construction, so the authorized Retrofit is resolved only
   * when a RecipeApi is needed.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NutritionWebserviceModule_ProvideRecipeRestControllerFactory(
      NutritionWebserviceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RecipeApi get() {
    // Each call delegates to the module again; this factory keeps no API object.
    return provideRecipeRestController(module, retrofitProvider.get());
  }

  public static NutritionWebserviceModule_ProvideRecipeRestControllerFactory create(
      NutritionWebserviceModule module, Provider<Retrofit> retrofitProvider) {
    return new NutritionWebserviceModule_ProvideRecipeRestControllerFactory(module, retrofitProvider);
  }

  /**
   * Shared by get() and by direct callers. The result passes through Preconditions.checkNotNullFromProvides.
   */
  public static RecipeApi provideRecipeRestController(NutritionWebserviceModule instance,
      Retrofit retrofit) {
    RecipeApi api = instance.provideRecipeRestController(retrofit);
    // A null API from the module raises NullPointerException here.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
