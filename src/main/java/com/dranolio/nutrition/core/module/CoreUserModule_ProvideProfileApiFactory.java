/*
 * Supplies ProfileApi by resolving a RetrofitProfileApi from its provider and passing it to
 * CoreUserModule.provideProfileApi, which returns the object exposed under the interface type.
 * Each get() resolves the provider and calls the module again, and nothing is cached here. A null
 * from the module makes checkNotNullFromProvides throw NullPointerException.
 */
package com.dranolio.nutrition.core.module;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.core.user.profile.RetrofitProfileApi;
import com.dranolio.core.user.profile.interfaces.ProfileApi;

import javax.inject.Provider;

public final class CoreUserModule_ProvideProfileApiFactory implements Factory<ProfileApi> {
  private final CoreUserModule module;

  private final Provider<RetrofitProfileApi> implProvider;

  public CoreUserModule_ProvideProfileApiFactory(CoreUserModule module,
      Provider<RetrofitProfileApi> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ProfileApi get() {
    return provideProfileApi(module, implProvider.get());
  }

  public static CoreUserModule_ProvideProfileApiFactory create(CoreUserModule module,
      Provider<RetrofitProfileApi> implProvider) {
    return new CoreUserModule_ProvideProfileApiFactory(module, implProvider);
  }

  public static ProfileApi provideProfileApi(CoreUserModule instance, RetrofitProfileApi impl) {
    ProfileApi api = instance.provideProfileApi(impl);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
