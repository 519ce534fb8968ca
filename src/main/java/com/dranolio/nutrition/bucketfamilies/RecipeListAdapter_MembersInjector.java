/*
 * Dagger members injector for RecipeListAdapter. It takes a ShoppingListDataManager and a
 * DranolioTracking from their providers and writes them into the adapter's protected fields, which
 * this package can reach. The adapter's constructor sets only activity, so these two fields stay
 * null until injectMembers runs.
 */
package com.dranolio.nutrition.bucketfamilies;

import com.dranolio.core.tracking.DranolioTracking;
import com.dranolio.nutrition.shoppinglist.webservice.ShoppingListDataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RecipeListAdapter_MembersInjector implements
    MembersInjector<RecipeListAdapter> {

  private final Provider<ShoppingListDataManager> shoppingListDataManagerProvider;
  private final Provider<DranolioTracking> dranolioTrackingProvider;

  public RecipeListAdapter_MembersInjector(
      Provider<ShoppingListDataManager> shoppingListDataManagerProvider,
      Provider<DranolioTracking> dranolioTrackingProvider) {
    this.shoppingListDataManagerProvider = shoppingListDataManagerProvider;
    this.dranolioTrackingProvider = dranolioTrackingProvider;
  }

  public static MembersInjector<RecipeListAdapter> create(
      Provider<ShoppingListDataManager> shoppingListDataManagerProvider,
      Provider<DranolioTracking> dranolioTrackingProvider) {
    return new RecipeListAdapter_MembersInjector(
        shoppingListDataManagerProvider, dranolioTrackingProvider);
  }

  /**
   * The static setters let a caller fill a single field without going through providers.
   */
  public static void injectShoppingListDataManager(RecipeListAdapter instance,
      ShoppingListDataManager shoppingListDataManager) {
    instance.shoppingListDataManager = shoppingListDataManager;
  }

  public static void injectDranolioTracking(RecipeListAdapter instance,
      DranolioTracking dranolioTracking) {
    instance.dranolioTracking = dranolioTracking;
  }

  @Override
  public void injectMembers(RecipeListAdapter adapter) {
    // Each provider is asked once per injectMembers call, so re-injecting an adapter may give it
    // new instances, depending on the provider's scope.
    injectShoppingListDataManager(adapter, shoppingListDataManagerProvider.get());
    injectDranolioTracking(adapter, dranolioTrackingProvider.get());
  }
}
