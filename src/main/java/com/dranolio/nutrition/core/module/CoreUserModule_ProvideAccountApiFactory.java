/*
 * Exposes CoreUserModule's AccountApi binding as a Dagger Factory. get() takes a
 * RetrofitAccountApi from implProvider and passes it to the static provideAccountApi. That method
 * calls the module and rejects null.
 */
package com.dranolio.nutrition.core.module;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.core.user.auth.RetrofitAccountApi;
import com.dranolio.core.user.auth.interfaces.AccountApi;

import javax.inject.Provider;

public final class CoreUserModule_ProvideAccountApiFactory implements Factory<AccountApi> {
  private final CoreUserModule module;

  /**
   * Source of the concrete implementation. The module returns this same object typed as
   * AccountApi.
   */
  private final Provider<RetrofitAccountApi> implProvider;

  public CoreUserModule_ProvideAccountApiFactory(CoreUserModule module,
      Provider<RetrofitAccountApi> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static CoreUserModule_ProvideAccountApiFactory create(CoreUserModule module,
      Provider<RetrofitAccountApi> implProvider) {
    return new CoreUserModule_ProvideAccountApiFactory(module, implProvider);
  }

  /**
   * The result is the same object passed in as impl, after Preconditions.checkNotNullFromProvides; no wrapper is added.
   */
  public static AccountApi provideAccountApi(CoreUserModule instance, RetrofitAccountApi impl) {
    AccountApi accountApi = instance.provideAccountApi(impl);
    Preconditions.checkNotNullFromProvides(accountApi);
    return accountApi;
  }

  @Override
  public AccountApi get() {
    // Each call asks implProvider again. Whether that yields the same RetrofitAccountApi depends
    // on the provider.
    return provideAccountApi(module, implProvider.get());
  }
}
