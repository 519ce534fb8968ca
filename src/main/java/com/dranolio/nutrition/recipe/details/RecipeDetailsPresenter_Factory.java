/*
 * Creates RecipeDetailsPresenter instances for Dagger. get() asks the provider for a
 * RecipeDataManager and builds a new presenter each time it is called.
 */
package com.dranolio.nutrition.recipe.details;

import com.dranolio.nutrition.recipe.webservice.RecipeDataManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RecipeDetailsPresenter_Factory implements Factory<RecipeDetailsPresenter> {
  private final Provider<RecipeDataManager> recipeDataManagerProvider;

  public RecipeDetailsPresenter_Factory(
      Provider<RecipeDataManager> recipeDataManagerProvider) {
    this.recipeDataManagerProvider = recipeDataManagerProvider;
  }

  @Override
  public RecipeDetailsPresenter get() {
    // No instance is cached, so repeated calls give separate presenters.
    return newInstance(recipeDataManagerProvider.get());
  }

  public static RecipeDetailsPresenter_Factory create(
      Provider<RecipeDataManager> recipeDataManagerProvider) {
    return new RecipeDetailsPresenter_Factory(recipeDataManagerProvider);
  }

  /**
   * Lets callers that already hold a RecipeDataManager build a presenter without going through a
   * provider.
   */
  public static RecipeDetailsPresenter newInstance(RecipeDataManager recipeDataManager) {
    return new RecipeDetailsPresenter(recipeDataManager);
  }
}
