package com.dranolio.nutrition.recipe.details.presenter;

import com.dranolio.core.tracking.DranolioTracking;
import com.dranolio.nutrition.shoppinglist.webservice.ShoppingListDataManager;

import z4.a_2;

/**
 * Fills the presenter's two injected fields from the two providers.
 */
public final class AddShoppingListPresenter_MembersInjector implements a_2<AddShoppingListPresenter> {
  private final g6.a_2<ShoppingListDataManager> dataManagerProvider;

  private final g6.a_2<DranolioTracking> dranolioTrackingProvider;

  public AddShoppingListPresenter_MembersInjector(g6.a_2<ShoppingListDataManager> dataManagerProvider, g6.a_2<DranolioTracking> dranolioTrackingProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.dranolioTrackingProvider = dranolioTrackingProvider;
  }

  public static a_2<AddShoppingListPresenter> create(g6.a_2<ShoppingListDataManager> dataManagerProvider, g6.a_2<DranolioTracking> dranolioTrackingProvider) {
    return new AddShoppingListPresenter_MembersInjector(dataManagerProvider, dranolioTrackingProvider);
  }

  @Override
  public void injectMembers(AddShoppingListPresenter instance) {
    // get() is called on each provider on every call, and the presenter injects on every bind, so
    // both fields are reassigned each time.
    injectDataManager(instance, dataManagerProvider.get());
    injectDranolioTracking(instance, dranolioTrackingProvider.get());
  }

  /**
   * Writes the field directly, which is why the field cannot be private in the presenter.
   */
  public static void injectDataManager(AddShoppingListPresenter instance, ShoppingListDataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectDranolioTracking(AddShoppingListPresenter instance, DranolioTracking dranolioTracking) {
    instance.dranolioTracking = dranolioTracking;
  }
}
