package com.dranolio.nutrition.register;

import com.dranolio.core.tracking.DranolioTracking;
import com.dranolio.core.user.auth.interfaces.AccountApi;
import com.dranolio.core.user.auth.interfaces.CoreUserManager;

/**
 * Each get() builds a new presenter and draws each dependency fresh from its provider, so any
 * sharing depends on how those providers are scoped.
 */
public final class RegisterNewsletterConfPresenter_Factory implements b5.b_2<RegisterNewsletterConfPresenter> {
  private final g6.a_2<LoginAndRegisterRepository> loginAndRegisterRepositoryProvider;

  private final g6.a_2<DranolioTracking> dranolioTrackingProvider;

  private final g6.a_2<AccountApi> accountApiProvider;

  private final g6.a_2<CoreUserManager> coreUserManagerProvider;

  public RegisterNewsletterConfPresenter_Factory(
      g6.a_2<LoginAndRegisterRepository> loginAndRegisterRepositoryProvider,
      g6.a_2<DranolioTracking> dranolioTrackingProvider,
      g6.a_2<AccountApi> accountApiProvider,
      g6.a_2<CoreUserManager> coreUserManagerProvider) {
    this.loginAndRegisterRepositoryProvider = loginAndRegisterRepositoryProvider;
    this.dranolioTrackingProvider = dranolioTrackingProvider;
    this.accountApiProvider = accountApiProvider;
    this.coreUserManagerProvider = coreUserManagerProvider;
  }

  @Override
  public RegisterNewsletterConfPresenter get() {
    // The arguments follow the constructor order: repository, tracking, account API, then user
    // manager.
    return newInstance(loginAndRegisterRepositoryProvider.get(), dranolioTrackingProvider.get(), accountApiProvider.get(), coreUserManagerProvider.get());
  }

  public static RegisterNewsletterConfPresenter_Factory create(
      g6.a_2<LoginAndRegisterRepository> loginAndRegisterRepositoryProvider,
      g6.a_2<DranolioTracking> dranolioTrackingProvider,
      g6.a_2<AccountApi> accountApiProvider,
      g6.a_2<CoreUserManager> coreUserManagerProvider) {
    return new RegisterNewsletterConfPresenter_Factory(loginAndRegisterRepositoryProvider, dranolioTrackingProvider, accountApiProvider, coreUserManagerProvider);
  }

  /**
   * Builds the presenter directly from the given dependencies, without the providers.
   */
  public static RegisterNewsletterConfPresenter newInstance(
      LoginAndRegisterRepository loginAndRegisterRepository, DranolioTracking dranolioTracking,
      AccountApi accountApi, CoreUserManager coreUserManager) {
    return new RegisterNewsletterConfPresenter(loginAndRegisterRepository, dranolioTracking, accountApi, coreUserManager);
  }
}
