package com.dranolio.nutrition.bucketfamilies;

import com.dranolio.nutrition.recipe.webservice.RecipeDataManager;
import com.dranolio.nutrition.user.subscription.ClaimDataManager;

import factory.Factory;
import provider.DependencyProvider;

/**
 * Builds a new presenter on each get, taking both data managers from their providers at that
 * moment.
 */
public final class BucketFamiliesPresenter_Factory implements Factory<BucketFamiliesPresenter> {
  private final DependencyProvider<RecipeDataManager> recipeDataManagerProvider;

  private final DependencyProvider<ClaimDataManager> claimDataManagerProvider;

  public BucketFamiliesPresenter_Factory(
      DependencyProvider<RecipeDataManager> recipeDataManagerProvider,
      DependencyProvider<ClaimDataManager> claimDataManagerProvider) {
    this.recipeDataManagerProvider = recipeDataManagerProvider;
    this.claimDataManagerProvider = claimDataManagerProvider;
  }

  public static BucketFamiliesPresenter_Factory create(
      DependencyProvider<RecipeDataManager> recipeDataManagerProvider,
      DependencyProvider<ClaimDataManager> claimDataManagerProvider) {
    return new BucketFamiliesPresenter_Factory(recipeDataManagerProvider, claimDataManagerProvider);
  }

  /**
   * Shared by get, so every path builds the presenter the same way.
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
