/*
 * Builds bucket family detail presenters from two providers. create only wraps the providers, and
 * newInstance calls the constructor directly with given managers. get fetches both managers and
 * builds a presenter through newInstance.
 */
package com.dranolio.nutrition.bucketfamilies;

import com.dranolio.nutrition.recipe.webservice.RecipeDataManager;
import com.dranolio.nutrition.shoppinglist.webservice.ShoppingListDataManager;

import javax.inject.Provider;

public final class BucketFamilyDetailPresenter_Factory implements dagger.internal.Factory<BucketFamilyDetailPresenter> {
  private final Provider<RecipeDataManager> recipeDataManagerProvider;

  private final Provider<ShoppingListDataManager> shoppingListDataManagerProvider;

  public BucketFamilyDetailPresenter_Factory(
      Provider<RecipeDataManager> recipeDataManagerProvider,
      Provider<ShoppingListDataManager> shoppingListDataManagerProvider) {
    this.recipeDataManagerProvider = recipeDataManagerProvider;
    this.shoppingListDataManagerProvider = shoppingListDataManagerProvider;
  }

  public static BucketFamilyDetailPresenter_Factory create(
      Provider<RecipeDataManager> recipeDataManagerProvider,
      Provider<ShoppingListDataManager> shoppingListDataManagerProvider) {
    return new BucketFamilyDetailPresenter_Factory(recipeDataManagerProvider, shoppingListDataManagerProvider);
  }

  public static BucketFamilyDetailPresenter newInstance(RecipeDataManager recipeDataManager,
      ShoppingListDataManager shoppingListDataManager) {
    return new BucketFamilyDetailPresenter(recipeDataManager, shoppingListDataManager);
  }

  /**
   * Each call constructs a new presenter; nothing is cached here.
   */
  public BucketFamilyDetailPresenter get() {
    return newInstance(recipeDataManagerProvider.get(), shoppingListDataManagerProvider.get());
  }
}
