package com.dranolio.nutrition.core.module;

import androidx.core.content.g_2;

import b5.b_2;

import com.dranolio.core.user.auth.RetrofitCoreUserManager;
import com.dranolio.core.user.auth.interfaces.CoreUserManager;

import g6.a_2;

/**
 * Maps RetrofitCoreUserManager to CoreUserManager through the module. implProvider is read on
 * every get(), so whether callers share one manager depends on that provider.
 */
public final class CoreUserModule_ProvideRetrofitCoreUserManagerFactory implements b_2<CoreUserManager> {
  private final CoreUserModule module;

  private final a_2<RetrofitCoreUserManager> implProvider;

  public CoreUserModule_ProvideRetrofitCoreUserManagerFactory(CoreUserModule module,
      a_2<RetrofitCoreUserManager> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public CoreUserManager get() {
    return provideRetrofitCoreUserManager(module, implProvider.get());
  }

  public static CoreUserModule_ProvideRetrofitCoreUserManagerFactory create(CoreUserModule module,
      a_2<RetrofitCoreUserManager> implProvider) {
    return new CoreUserModule_ProvideRetrofitCoreUserManagerFactory(module, implProvider);
  }

  /**
   * Usable without a factory instance, for example when impl is built by hand.
   */
  public static CoreUserManager provideRetrofitCoreUserManager(CoreUserModule instance,
      RetrofitCoreUserManager impl) {
    CoreUserManager manager = instance.provideRetrofitCoreUserManager(impl);
    g_2.d(manager);
    return manager;
  }
}
