/*
 * A Dagger factory for UserBucketDetailPresenter. It keeps providers for the dashboard and
 * shopping list data managers. Each get() takes one value from each provider and calls the
 * constructor through newInstance. create wraps two providers in a factory, and newInstance builds
 * a presenter from values passed in directly.
 */
package com.dranolio.nutrition.dashboard;

import com.dranolio.nutrition.dashboard.webservice.DashboardDataManager;
import com.dranolio.nutrition.shoppinglist.webservice.ShoppingListDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserBucketDetailPresenter_Factory
    implements Factory<UserBucketDetailPresenter> {
  private final Provider<DashboardDataManager> dashboardDataManagerProvider;

  private final Provider<ShoppingListDataManager> shoppingListDataManagerProvider;

  public UserBucketDetailPresenter_Factory(
      Provider<DashboardDataManager> dashboardDataManagerProvider,
      Provider<ShoppingListDataManager> shoppingListDataManagerProvider) {
    this.dashboardDataManagerProvider = dashboardDataManagerProvider;
    this.shoppingListDataManagerProvider = shoppingListDataManagerProvider;
  }

  @Override
  public UserBucketDetailPresenter get() {
    // Nothing is cached here, so each call returns a new presenter built from whatever the
    // providers return at that moment.
    return newInstance(dashboardDataManagerProvider.get(), shoppingListDataManagerProvider.get());
  }

  public static UserBucketDetailPresenter_Factory create(
      Provider<DashboardDataManager> dashboardDataManagerProvider,
      Provider<ShoppingListDataManager> shoppingListDataManagerProvider) {
    return new UserBucketDetailPresenter_Factory(
        dashboardDataManagerProvider, shoppingListDataManagerProvider);
  }

  /**
   * Skips the providers. Callers that already hold both managers can build the presenter with
   * this.
   */
  public static UserBucketDetailPresenter newInstance(
      DashboardDataManager dashboardDataManager,
      ShoppingListDataManager shoppingListDataManager) {
    return new UserBucketDetailPresenter(dashboardDataManager, shoppingListDataManager);
  }
}
