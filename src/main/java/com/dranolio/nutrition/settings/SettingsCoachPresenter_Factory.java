/*
 * Builds SettingsCoachPresenter instances for injection. The three providers are stored at
 * construction, and each get pulls one value from every provider and passes them to newInstance,
 * which calls the constructor. Nothing is cached, so every get returns a new presenter.
 */
package com.dranolio.nutrition.settings;

import dagger.internal.Factory;

import com.dranolio.nutrition.purchase.PurchaseManager;
import com.dranolio.nutrition.purchase.webservice.PurchaseDataManager;
import com.dranolio.nutrition.user.NutritionUserRepository;

public final class SettingsCoachPresenter_Factory implements Factory<SettingsCoachPresenter> {
  private final javax.inject.Provider<NutritionUserRepository> userRepositoryProvider;
  private final javax.inject.Provider<PurchaseManager> purchaseManagerProvider;
  private final javax.inject.Provider<PurchaseDataManager> purchaseDataManagerProvider;

  public SettingsCoachPresenter_Factory(
      javax.inject.Provider<NutritionUserRepository> userRepositoryProvider,
      javax.inject.Provider<PurchaseManager> purchaseManagerProvider,
      javax.inject.Provider<PurchaseDataManager> purchaseDataManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
    this.purchaseDataManagerProvider = purchaseDataManagerProvider;
  }

  /**
   * Queries each provider on every call, in constructor-argument order: repository, purchase
   * manager, then purchase data manager.
   */
  @Override
  public SettingsCoachPresenter get() {
    return newInstance(
        userRepositoryProvider.get(),
        purchaseManagerProvider.get(),
        purchaseDataManagerProvider.get());
  }

  /**
   * Only wraps the providers; no provider is called until get runs.
   */
  public static SettingsCoachPresenter_Factory create(
      javax.inject.Provider<NutritionUserRepository> userRepositoryProvider,
      javax.inject.Provider<PurchaseManager> purchaseManagerProvider,
      javax.inject.Provider<PurchaseDataManager> purchaseDataManagerProvider) {
    return new SettingsCoachPresenter_Factory(
        userRepositoryProvider,
        purchaseManagerProvider,
        purchaseDataManagerProvider);
  }

  /**
   * Static so code that already holds the three dependencies can build the presenter without
   * providers.
   */
  public static SettingsCoachPresenter newInstance(
      NutritionUserRepository userRepository, PurchaseManager purchaseManager, PurchaseDataManager purchaseDataManager) {
    return new SettingsCoachPresenter(
        userRepository,
        purchaseManager,
        purchaseDataManager);
  }
}
