/*
 * Builds LoginForgotPwPresenter for dependency injection. Each get call fetches an AccountApi from
 * the stored provider and constructs a new presenter, so this factory never caches presenters.
 * newInstance builds one from a given AccountApi without a provider.
 */
package com.dranolio.nutrition.login;

import com.dranolio.core.user.auth.interfaces.AccountApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginForgotPwPresenter_Factory implements Factory<LoginForgotPwPresenter> {
  private final Provider<AccountApi> accountApiProvider;

  public LoginForgotPwPresenter_Factory(Provider<AccountApi> accountApiProvider) {
    this.accountApiProvider = accountApiProvider;
  }

  @Override
  public LoginForgotPwPresenter get() {
    return newInstance(accountApiProvider.get());
  }

  public static LoginForgotPwPresenter_Factory create(
      Provider<AccountApi> accountApiProvider) {
    return new LoginForgotPwPresenter_Factory(accountApiProvider);
  }

  /** Proxies {@link LoginForgotPwPresenter#LoginForgotPwPresenter(AccountApi)}. */
  public static LoginForgotPwPresenter newInstance(AccountApi accountApi) {
    return new LoginForgotPwPresenter(accountApi);
  }
}
