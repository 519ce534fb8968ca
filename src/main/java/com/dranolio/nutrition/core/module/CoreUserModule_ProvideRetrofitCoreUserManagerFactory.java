/*
 * Supplies CoreUserManager: get() resolves a RetrofitCoreUserManager and forwards it to
 * CoreUserModule.provideRetrofitCoreUserManager, whose result is returned as the interface type
 * after a null check. The factory holds only the module and the provider and caches nothing, so
 * how many managers exist depends on the provider and the module method.
 */
package com.dranolio.nutrition.core.module;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.core.user.auth.RetrofitCoreUserManager;
import com.dranolio.core.user.auth.interfaces.CoreUserManager;

import javax.inject.Provider;

public final class CoreUserModule_ProvideRetrofitCoreUserManagerFactory implements Factory<CoreUserManager> {
  private final CoreUserModule module;

  private final Provider<RetrofitCoreUserManager> implProvider;

  public CoreUserModule_ProvideRetrofitCoreUserManagerFactory(CoreUserModule module,
      Provider<RetrofitCoreUserManager> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public CoreUserManager get() {
    return provideRetrofitCoreUserManager(module, implProvider.get());
  }

  public static CoreUserModule_ProvideRetrofitCoreUserManagerFactory create(CoreUserModule module,
      Provider<RetrofitCoreUserManager> implProvider) {
    return new CoreUserModule_ProvideRetrofitCoreUserManagerFactory(module, implProvider);
  }

  /**
   * Static form for callers that already have the implementation; a null result throws
   * NullPointerException.
   */
  public static CoreUserManager provideRetrofitCoreUserManager(CoreUserModule instance,
      RetrofitCoreUserManager impl) {
    CoreUserManager manager = instance.provideRetrofitCoreUserManager(impl);
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
