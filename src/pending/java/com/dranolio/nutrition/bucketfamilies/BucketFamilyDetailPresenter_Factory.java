package com.dranolio.nutrition.bucketfamilies;

import com.dranolio.nutrition.recipe.webservice.RecipeDataManager;
import com.dranolio.nutrition.shoppinglist.webservice.ShoppingListDataManager;

import g6.a_2;

/**
 * Builds a new BucketFamilyDetailPresenter on every get(), reading both data managers from their
 * providers at that time.
 */
public final class BucketFamilyDetailPresenter_Factory implements b5.b_2<BucketFamilyDetailPresenter> {
  private final a_2<RecipeDataManager> recipeDataManagerProvider;

  private final a_2<ShoppingListDataManager> shoppingListDataManagerProvider;

  public BucketFamilyDetailPresenter_Factory(
      a_2<RecipeDataManager> recipeDataManagerProvider,
      a_2<ShoppingListDataManager> shoppingListDataManagerProvider) {
    this.recipeDataManagerProvider = recipeDataManagerProvider;
    this.shoppingListDataManagerProvider = shoppingListDataManagerProvider;
  }

  public static BucketFamilyDetailPresenter_Factory create(
      a_2<RecipeDataManager> recipeDataManagerProvider,
      a_2<ShoppingListDataManager> shoppingListDataManagerProvider) {
    return new BucketFamilyDetailPresenter_Factory(recipeDataManagerProvider, shoppingListDataManagerProvider);
  }

  /**
   * Constructs the presenter directly from data managers, with no providers involved.
   */
  public static BucketFamilyDetailPresenter newInstance(RecipeDataManager recipeDataManager,
      ShoppingListDataManager shoppingListDataManager) {
    return new BucketFamilyDetailPresenter(recipeDataManager, shoppingListDataManager);
  }

  public BucketFamilyDetailPresenter get() {
    return newInstance(recipeDataManagerProvider.get(), shoppingListDataManagerProvider.get());
  }
}
