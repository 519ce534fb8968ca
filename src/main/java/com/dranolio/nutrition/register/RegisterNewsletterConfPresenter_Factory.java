/*
 * Builds RegisterNewsletterConfPresenter for Dagger. The factory holds four providers, and get
 * draws a repository, a tracking instance, an account API and a user manager from them. It passes
 * them to the constructor through newInstance in the constructor's parameter order. create wraps
 * the providers, and newInstance can be called directly with ready-made arguments. The factory
 * keeps no instance, so each get returns a new presenter, while sharing of the repository depends
 * on its provider.
 */
package com.dranolio.nutrition.register;

import com.dranolio.core.tracking.DranolioTracking;
import com.dranolio.core.user.auth.interfaces.AccountApi;
import com.dranolio.core.user.auth.interfaces.CoreUserManager;

public final class RegisterNewsletterConfPresenter_Factory implements dagger.internal.Factory<RegisterNewsletterConfPresenter> {
  private final javax.inject.Provider<LoginAndRegisterRepository> loginAndRegisterRepositoryProvider;

  private final javax.inject.Provider<DranolioTracking> dranolioTrackingProvider;

  private final javax.inject.Provider<AccountApi> accountApiProvider;

  private final javax.inject.Provider<CoreUserManager> coreUserManagerProvider;

  public RegisterNewsletterConfPresenter_Factory(
      javax.inject.Provider<LoginAndRegisterRepository> loginAndRegisterRepositoryProvider,
      javax.inject.Provider<DranolioTracking> dranolioTrackingProvider,
      javax.inject.Provider<AccountApi> accountApiProvider,
      javax.inject.Provider<CoreUserManager> coreUserManagerProvider) {
    this.loginAndRegisterRepositoryProvider = loginAndRegisterRepositoryProvider;
    this.dranolioTrackingProvider = dranolioTrackingProvider;
    this.accountApiProvider = accountApiProvider;
    this.coreUserManagerProvider = coreUserManagerProvider;
  }

  @Override
  public RegisterNewsletterConfPresenter get() {
    // All four providers are queried on every call, in the order repository, tracking, account
    // API, user manager.
    return newInstance(loginAndRegisterRepositoryProvider.get(), dranolioTrackingProvider.get(), accountApiProvider.get(), coreUserManagerProvider.get());
  }

  public static RegisterNewsletterConfPresenter_Factory create(
      javax.inject.Provider<LoginAndRegisterRepository> loginAndRegisterRepositoryProvider,
      javax.inject.Provider<DranolioTracking> dranolioTrackingProvider,
      javax.inject.Provider<AccountApi> accountApiProvider,
      javax.inject.Provider<CoreUserManager> coreUserManagerProvider) {
    return new RegisterNewsletterConfPresenter_Factory(loginAndRegisterRepositoryProvider, dranolioTrackingProvider, accountApiProvider, coreUserManagerProvider);
  }

  public static RegisterNewsletterConfPresenter newInstance(
      LoginAndRegisterRepository loginAndRegisterRepository, DranolioTracking dranolioTracking,
      AccountApi accountApi, CoreUserManager coreUserManager) {
    // The arguments are passed through unchanged and no injection happens beyond the constructor.
    return new RegisterNewsletterConfPresenter(loginAndRegisterRepository, dranolioTracking, accountApi, coreUserManager);
  }
}
