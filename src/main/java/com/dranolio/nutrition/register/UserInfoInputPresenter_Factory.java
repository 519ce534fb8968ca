/*
 * Dagger factory that creates a new UserInfoInputPresenter on every get call, asking its provider
 * for the LoginAndRegisterRepository at that moment rather than when the factory is built. create
 * wraps a provider in a factory, and newInstance builds a presenter directly from a repository
 * that has already been resolved.
 */
package com.dranolio.nutrition.register;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserInfoInputPresenter_Factory implements Factory<UserInfoInputPresenter> {
  private final Provider<LoginAndRegisterRepository> loginAndRegisterRepositoryProvider;

  public UserInfoInputPresenter_Factory(
      Provider<LoginAndRegisterRepository> loginAndRegisterRepositoryProvider) {
    this.loginAndRegisterRepositoryProvider = loginAndRegisterRepositoryProvider;
  }

  @Override
  public UserInfoInputPresenter get() {
    return newInstance(loginAndRegisterRepositoryProvider.get());
  }

  public static UserInfoInputPresenter_Factory create(
      Provider<LoginAndRegisterRepository> loginAndRegisterRepositoryProvider) {
    return new UserInfoInputPresenter_Factory(loginAndRegisterRepositoryProvider);
  }

  public static UserInfoInputPresenter newInstance(
      LoginAndRegisterRepository loginAndRegisterRepository) {
    return new UserInfoInputPresenter(loginAndRegisterRepository);
  }
}
