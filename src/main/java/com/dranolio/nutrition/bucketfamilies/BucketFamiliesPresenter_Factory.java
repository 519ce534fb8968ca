/*
 * Builds BucketFamiliesPresenter instances from providers of the recipe and claim data managers.
 * get() resolves both providers on each call and constructs a new presenter every time, so any
 * sharing depends on how the providers are scoped.
 */
package com.dranolio.nutrition.bucketfamilies;

import com.dranolio.nutrition.recipe.webservice.RecipeDataManager;
import com.dranolio.nutrition.user.subscription.ClaimDataManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BucketFamiliesPresenter_Factory implements Factory<BucketFamiliesPresenter> {
  private final Provider<RecipeDataManager> recipeDataManagerProvider;

  private final Provider<ClaimDataManager> claimDataManagerProvider;

  public BucketFamiliesPresenter_Factory(
      Provider<RecipeDataManager> recipeDataManagerProvider,
      Provider<ClaimDataManager> claimDataManagerProvider) {
    this.recipeDataManagerProvider = recipeDataManagerProvider;
    this.claimDataManagerProvider = claimDataManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static BucketFamiliesPresenter_Factory create(
      Provider<RecipeDataManager> recipeDataManagerProvider,
      Provider<ClaimDataManager> claimDataManagerProvider) {
    return new BucketFamiliesPresenter_Factory(recipeDataManagerProvider, claimDataManagerProvider);
  }

  /**
   * Direct construction without providers; get() delegates here after resolving both dependencies.
   */
  public static BucketFamiliesPresenter newInstance(RecipeDataManager recipeDataManager,
      ClaimDataManager claimDataManager) {
    return new BucketFamiliesPresenter(recipeDataManager, claimDataManager);
  }

  @Override
  public BucketFamiliesPresenter get() {
    return newInstance(recipeDataManagerProvider.get(), claimDataManagerProvider.get());
  }
}
