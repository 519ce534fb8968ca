package com.dranolio.nutrition.settings;

import b5.b_2;

import com.dranolio.nutrition.purchase.PurchaseManager;
import com.dranolio.nutrition.purchase.webservice.PurchaseDataManager;
import com.dranolio.nutrition.user.NutritionUserRepository;

/**
 * Supplies SettingsCoachPresenter. Every get() builds a new presenter and calls get() once on each
 * of the three dependency fields.
 */
public final class SettingsCoachPresenter_Factory implements b_2<SettingsCoachPresenter> {
  private final g6.a_2<NutritionUserRepository> userRepositoryProvider;
  private final g6.a_2<PurchaseManager> purchaseManagerProvider;
  private final g6.a_2<PurchaseDataManager> purchaseDataManagerProvider;

  public SettingsCoachPresenter_Factory(
      g6.a_2<NutritionUserRepository> userRepositoryProvider,
      g6.a_2<PurchaseManager> purchaseManagerProvider,
      g6.a_2<PurchaseDataManager> purchaseDataManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
    this.purchaseDataManagerProvider = purchaseDataManagerProvider;
  }

  @Override
  public SettingsCoachPresenter get() {
    // Arguments follow the constructor order: user repository, purchase manager, purchase data
    // manager.
    return newInstance(
        userRepositoryProvider.get(),
        purchaseManagerProvider.get(),
        purchaseDataManagerProvider.get());
  }

  public static SettingsCoachPresenter_Factory create(
      g6.a_2<NutritionUserRepository> userRepositoryProvider,
      g6.a_2<PurchaseManager> purchaseManagerProvider,
      g6.a_2<PurchaseDataManager> purchaseDataManagerProvider) {
    return new SettingsCoachPresenter_Factory(
        userRepositoryProvider,
        purchaseManagerProvider,
        purchaseDataManagerProvider);
  }

  /**
   * Builds a presenter from dependencies that are already resolved, without a factory instance.
   */
  public static SettingsCoachPresenter newInstance(
      NutritionUserRepository userRepository, PurchaseManager purchaseManager, PurchaseDataManager purchaseDataManager) {
    return new SettingsCoachPresenter(
        userRepository,
        purchaseManager,
        purchaseDataManager);
  }
}
