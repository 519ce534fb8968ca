/*
 * Implements Dagger's MembersInjector for BucketFamilyDetailsAdapter. The injector keeps two
 * providers. Each injectMembers call fetches a shopping list data manager and a tracking object
 * from them and hands both to RecipeListAdapter_MembersInjector's static setters. The static
 * create method builds the injector from the two providers.
 */
package com.dranolio.nutrition.bucketfamilies;

import com.dranolio.core.tracking.DranolioTracking;
import com.dranolio.nutrition.shoppinglist.webservice.ShoppingListDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BucketFamilyDetailsAdapter_MembersInjector implements MembersInjector<BucketFamilyDetailsAdapter> {
  private final Provider<ShoppingListDataManager> shoppingListDataManagerProvider;

  private final Provider<DranolioTracking> dranolioTrackingProvider;

  public BucketFamilyDetailsAdapter_MembersInjector(Provider<ShoppingListDataManager> shoppingListDataManagerProvider,
      Provider<DranolioTracking> dranolioTrackingProvider) {
    this.shoppingListDataManagerProvider = shoppingListDataManagerProvider;
    this.dranolioTrackingProvider = dranolioTrackingProvider;
  }

  @Override
  public void injectMembers(BucketFamilyDetailsAdapter instance) {
    // Every call asks each provider again, so two injected adapters get the same objects only if
    // the providers return them. The members set here are the ones
    // RecipeListAdapter_MembersInjector handles.
    RecipeListAdapter_MembersInjector.injectShoppingListDataManager(instance, shoppingListDataManagerProvider.get());
    RecipeListAdapter_MembersInjector.injectDranolioTracking(instance, dranolioTrackingProvider.get());
  }

  /**
   * Only wraps the providers; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<BucketFamilyDetailsAdapter> create(Provider<ShoppingListDataManager> shoppingListDataManagerProvider,
      Provider<DranolioTracking> dranolioTrackingProvider) {
    return new BucketFamilyDetailsAdapter_MembersInjector(shoppingListDataManagerProvider, dranolioTrackingProvider);
  }
}
