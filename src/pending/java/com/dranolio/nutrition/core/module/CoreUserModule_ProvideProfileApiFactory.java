package com.dranolio.nutrition.core.module;

import androidx.core.content.g_2;

import b5.b_2;

import com.dranolio.core.user.profile.RetrofitProfileApi;
import com.dranolio.core.user.profile.interfaces.ProfileApi;

import g6.a_2;

/**
 * Exposes RetrofitProfileApi as ProfileApi. Which object is returned is decided only by
 * CoreUserModule.provideProfileApi.
 */
public final class CoreUserModule_ProvideProfileApiFactory implements b_2<ProfileApi> {
  private final CoreUserModule module;

  private final a_2<RetrofitProfileApi> implProvider;

  public CoreUserModule_ProvideProfileApiFactory(CoreUserModule module,
      a_2<RetrofitProfileApi> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ProfileApi get() {
    return provideProfileApi(module, implProvider.get());
  }

  public static CoreUserModule_ProvideProfileApiFactory create(CoreUserModule module,
      a_2<RetrofitProfileApi> implProvider) {
    return new CoreUserModule_ProvideProfileApiFactory(module, implProvider);
  }

  /**
   * Same as get(), but takes an impl the caller has already built instead of reading implProvider.
   */
  public static ProfileApi provideProfileApi(CoreUserModule instance, RetrofitProfileApi impl) {
    ProfileApi api = instance.provideProfileApi(impl);
    g_2.d(api);
    return api;
  }
}
