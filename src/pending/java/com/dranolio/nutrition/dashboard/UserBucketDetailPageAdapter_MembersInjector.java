package com.dranolio.nutrition.dashboard;

import com.dranolio.core.tracking.DranolioTracking;
import com.dranolio.nutrition.bucketfamilies.RecipeListAdapter_MembersInjector;
import com.dranolio.nutrition.shoppinglist.webservice.ShoppingListDataManager;

import g.b;

import l.a.a;

/**
 * Fills the injected members of a UserBucketDetailPageAdapter. Each injectMembers call pulls a
 * value from both providers.
 */
public final class UserBucketDetailPageAdapter_MembersInjector implements b<UserBucketDetailPageAdapter> {
  private final a<ShoppingListDataManager> shoppingListDataManagerProvider;

  private final a<DranolioTracking> dranolioTrackingProvider;

  public UserBucketDetailPageAdapter_MembersInjector(
      a<ShoppingListDataManager> shoppingListDataManagerProvider,
      a<DranolioTracking> dranolioTrackingProvider) {
    this.shoppingListDataManagerProvider = shoppingListDataManagerProvider;
    this.dranolioTrackingProvider = dranolioTrackingProvider;
  }

  @Override
  public void injectMembers(UserBucketDetailPageAdapter instance) {
    // Reuses the RecipeListAdapter helpers, so this adapter gets the same two members as other
    // recipe list adapters.
    RecipeListAdapter_MembersInjector.injectShoppingListDataManager(instance, shoppingListDataManagerProvider.get());
    RecipeListAdapter_MembersInjector.injectDranolioTracking(instance, dranolioTrackingProvider.get());
  }

  public static b<UserBucketDetailPageAdapter> create(
      a<ShoppingListDataManager> shoppingListDataManagerProvider,
      a<DranolioTracking> dranolioTrackingProvider) {
    return new UserBucketDetailPageAdapter_MembersInjector(shoppingListDataManagerProvider, dranolioTrackingProvider);
  }
}
