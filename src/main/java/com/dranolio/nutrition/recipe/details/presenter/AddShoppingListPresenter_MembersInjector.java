/*
 * Fills AddShoppingListPresenter's package-visible dataManager and dranolioTracking fields from
 * two providers. injectMembers takes one instance from each provider per call, data manager first
 * and tracking second. The static inject methods let a component assign a single field directly.
 */
package com.dranolio.nutrition.recipe.details.presenter;

import com.dranolio.core.tracking.DranolioTracking;
import com.dranolio.nutrition.shoppinglist.webservice.ShoppingListDataManager;

import dagger.MembersInjector;

public final class AddShoppingListPresenter_MembersInjector implements MembersInjector<AddShoppingListPresenter> {
  private final javax.inject.Provider<ShoppingListDataManager> dataManagerProvider;

  private final javax.inject.Provider<DranolioTracking> dranolioTrackingProvider;

  public AddShoppingListPresenter_MembersInjector(javax.inject.Provider<ShoppingListDataManager> dataManagerProvider, javax.inject.Provider<DranolioTracking> dranolioTrackingProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.dranolioTrackingProvider = dranolioTrackingProvider;
  }

  public static MembersInjector<AddShoppingListPresenter> create(javax.inject.Provider<ShoppingListDataManager> dataManagerProvider, javax.inject.Provider<DranolioTracking> dranolioTrackingProvider) {
    return new AddShoppingListPresenter_MembersInjector(dataManagerProvider, dranolioTrackingProvider);
  }

  @Override
  public void injectMembers(AddShoppingListPresenter instance) {
    // Provider.get is called on each injection, so whether presenters share an instance depends on
    // the provider's scope.
    injectDataManager(instance, dataManagerProvider.get());
    injectDranolioTracking(instance, dranolioTrackingProvider.get());
  }

  public static void injectDataManager(AddShoppingListPresenter instance, ShoppingListDataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectDranolioTracking(AddShoppingListPresenter instance, DranolioTracking dranolioTracking) {
    instance.dranolioTracking = dranolioTracking;
  }
}
