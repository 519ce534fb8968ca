/*
 * Builds LoginSelectPresenter instances for Dagger by keeping one Provider for each constructor
 * dependency and pulling a value from each one whenever get() is called. The static create method
 * wraps the four providers into a factory. newInstance is the single place that calls the
 * presenter constructor, so both get() and any caller that already holds the dependencies go
 * through it. Whether each get() receives new or shared dependencies depends on how the providers
 * are scoped, not on this class.
 */
package com.dranolio.nutrition.login;

import com.dranolio.core.tracking.DranolioTracking;
import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.nutrition.register.LoginAndRegisterRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginSelectPresenter_Factory implements Factory<LoginSelectPresenter> {
  private final Provider<LoginAndRegisterRepository> loginAndRegisterRepositoryProvider;

  private final Provider<CoreUserManager> coreUserManagerProvider;

  private final Provider<EmailLoginController> loginControllerProvider;

  private final Provider<DranolioTracking> dranolioTrackingProvider;

  /**
   * Providers are stored unresolved; no dependency is fetched until get() runs.
   */
  public LoginSelectPresenter_Factory(
      Provider<LoginAndRegisterRepository> loginAndRegisterRepositoryProvider,
      Provider<CoreUserManager> coreUserManagerProvider,
      Provider<EmailLoginController> loginControllerProvider,
      Provider<DranolioTracking> dranolioTrackingProvider) {
    this.loginAndRegisterRepositoryProvider = loginAndRegisterRepositoryProvider;
    this.coreUserManagerProvider = coreUserManagerProvider;
    this.loginControllerProvider = loginControllerProvider;
    this.dranolioTrackingProvider = dranolioTrackingProvider;
  }

  public static LoginSelectPresenter_Factory create(
      Provider<LoginAndRegisterRepository> loginAndRegisterRepositoryProvider,
      Provider<CoreUserManager> coreUserManagerProvider,
      Provider<EmailLoginController> loginControllerProvider,
      Provider<DranolioTracking> dranolioTrackingProvider) {
    return new LoginSelectPresenter_Factory(loginAndRegisterRepositoryProvider, coreUserManagerProvider, loginControllerProvider, dranolioTrackingProvider);
  }

  /**
   * Argument order must match the LoginSelectPresenter constructor: repository, user manager,
   * email login controller, then tracking.
   */
  public static LoginSelectPresenter newInstance(LoginAndRegisterRepository loginAndRegisterRepository, CoreUserManager coreUserManager, EmailLoginController loginController, DranolioTracking dranolioTracking) {
    return new LoginSelectPresenter(loginAndRegisterRepository, coreUserManager, loginController, dranolioTracking);
  }

  @Override
  public LoginSelectPresenter get() {
    // Each call resolves all four providers in constructor order and returns a new presenter;
    // nothing is cached here.
    return newInstance(loginAndRegisterRepositoryProvider.get(), coreUserManagerProvider.get(), loginControllerProvider.get(), dranolioTrackingProvider.get());
  }
}
