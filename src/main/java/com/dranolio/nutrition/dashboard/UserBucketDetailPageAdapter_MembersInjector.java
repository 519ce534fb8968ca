/*
 * Implements Dagger's MembersInjector for UserBucketDetailPageAdapter. It keeps providers for a
 * shopping list data manager and a tracking object. Each injectMembers call fetches one of each
 * and delegates to RecipeListAdapter_MembersInjector's static setters, the same ones the bucket
 * family details injector uses. The static create method builds the injector from the two
 * providers.
 */
package com.dranolio.nutrition.dashboard;

import com.dranolio.core.tracking.DranolioTracking;
import com.dranolio.nutrition.bucketfamilies.RecipeListAdapter_MembersInjector;
import com.dranolio.nutrition.shoppinglist.webservice.ShoppingListDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserBucketDetailPageAdapter_MembersInjector implements MembersInjector<UserBucketDetailPageAdapter> {
  private final Provider<ShoppingListDataManager> shoppingListDataManagerProvider;

  private final Provider<DranolioTracking> dranolioTrackingProvider;

  public UserBucketDetailPageAdapter_MembersInjector(
      Provider<ShoppingListDataManager> shoppingListDataManagerProvider,
      Provider<DranolioTracking> dranolioTrackingProvider) {
    this.shoppingListDataManagerProvider = shoppingListDataManagerProvider;
    this.dranolioTrackingProvider = dranolioTrackingProvider;
  }

  @Override
  public void injectMembers(UserBucketDetailPageAdapter instance) {
    // The shopping list manager is set before tracking, and every call asks both providers again
    // rather than reusing earlier values.
    RecipeListAdapter_MembersInjector.injectShoppingListDataManager(instance, shoppingListDataManagerProvider.get());
    RecipeListAdapter_MembersInjector.injectDranolioTracking(instance, dranolioTrackingProvider.get());
  }

  public static MembersInjector<UserBucketDetailPageAdapter> create(
      Provider<ShoppingListDataManager> shoppingListDataManagerProvider,
      Provider<DranolioTracking> dranolioTrackingProvider) {
    return new UserBucketDetailPageAdapter_MembersInjector(shoppingListDataManagerProvider, dranolioTrackingProvider);
  }
}
