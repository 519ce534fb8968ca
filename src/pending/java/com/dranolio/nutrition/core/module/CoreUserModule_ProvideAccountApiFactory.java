package com.dranolio.nutrition.core.module;

import androidx.core.content.g_2;

import b5.b_2;

import com.dranolio.core.user.auth.RetrofitAccountApi;
import com.dranolio.core.user.auth.interfaces.AccountApi;

import g6.a_2;

/**
 * Supplies AccountApi by passing RetrofitAccountApi through the module, which returns the same
 * object typed as the interface.
 */
public final class CoreUserModule_ProvideAccountApiFactory implements b_2<AccountApi> {
  private final CoreUserModule module;

  private final a_2<RetrofitAccountApi> implProvider;

  public CoreUserModule_ProvideAccountApiFactory(CoreUserModule module,
      a_2<RetrofitAccountApi> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static CoreUserModule_ProvideAccountApiFactory create(CoreUserModule module,
      a_2<RetrofitAccountApi> implProvider) {
    return new CoreUserModule_ProvideAccountApiFactory(module, implProvider);
  }

  /**
   * The result is the same object passed in as impl, after g_2.d; no wrapper is added.
   */
  public static AccountApi provideAccountApi(CoreUserModule instance, RetrofitAccountApi impl) {
    AccountApi accountApi = instance.provideAccountApi(impl);
    g_2.d(accountApi);
    return accountApi;
  }

  @Override
  public AccountApi get() {
    return provideAccountApi(module, implProvider.get());
  }
}
