/*
 * Injects the presenter's three dependencies: tracking, the logging data manager and the shopping
 * list data manager. create() wraps the providers. injectMembers reads each provider once per call
 * and hands the value to the matching static injector, which assigns the package-visible field
 * directly. The static injectors can also be called on their own with values already in hand.
 */
package com.dranolio.nutrition.recipe.details.presenter;

import com.dranolio.core.tracking.DranolioTracking;
import com.dranolio.nutrition.recipe.details.webservice.LoggingDataManager;
import com.dranolio.nutrition.shoppinglist.webservice.ShoppingListDataManager;

import dagger.MembersInjector;

/**
 * Fills the presenter's three injected fields from the three providers.
 */
public final class LoggingButtonPresenter_MembersInjector implements MembersInjector<LoggingButtonPresenter> {
  /**
   * Read again on every injectMembers call, so each injected presenter gets whatever the provider
   * returns then.
   */
  private final javax.inject.Provider<DranolioTracking> dranolioTrackingProvider;

  private final javax.inject.Provider<LoggingDataManager> loggingDataManagerProvider;

  private final javax.inject.Provider<ShoppingListDataManager> shoppingListDataManagerProvider;

  /**
   * The constructor only keeps the providers; none is read until injectMembers.
   */
  public LoggingButtonPresenter_MembersInjector(javax.inject.Provider<DranolioTracking> dranolioTrackingProvider,
      javax.inject.Provider<LoggingDataManager> loggingDataManagerProvider,
      javax.inject.Provider<ShoppingListDataManager> shoppingListDataManagerProvider) {
    this.dranolioTrackingProvider = dranolioTrackingProvider;
    this.loggingDataManagerProvider = loggingDataManagerProvider;
    this.shoppingListDataManagerProvider = shoppingListDataManagerProvider;
  }

  public static MembersInjector<LoggingButtonPresenter> create(javax.inject.Provider<DranolioTracking> dranolioTrackingProvider,
      javax.inject.Provider<LoggingDataManager> loggingDataManagerProvider,
      javax.inject.Provider<ShoppingListDataManager> shoppingListDataManagerProvider) {
    return new LoggingButtonPresenter_MembersInjector(dranolioTrackingProvider, loggingDataManagerProvider, shoppingListDataManagerProvider);
  }

  @Override
  public void injectMembers(LoggingButtonPresenter instance) {
    // Fields are set in the order tracking, logging, shopping list. Nothing here depends on that
    // order, and a provider that throws leaves the later fields unset.
    injectDranolioTracking(instance, dranolioTrackingProvider.get());
    injectLoggingDataManager(instance, loggingDataManagerProvider.get());
    injectShoppingListDataManager(instance, shoppingListDataManagerProvider.get());
  }

  /**
   * Assigns the field directly, which needs this class in the presenter's package.
   */
  public static void injectDranolioTracking(LoggingButtonPresenter instance, DranolioTracking dranolioTracking) {
    instance.dranolioTracking = dranolioTracking;
  }

  public static void injectLoggingDataManager(LoggingButtonPresenter instance, LoggingDataManager loggingDataManager) {
    instance.loggingDataManager = loggingDataManager;
  }

  public static void injectShoppingListDataManager(LoggingButtonPresenter instance, ShoppingListDataManager shoppingListDataManager) {
    instance.shoppingListDataManager = shoppingListDataManager;
  }
}
