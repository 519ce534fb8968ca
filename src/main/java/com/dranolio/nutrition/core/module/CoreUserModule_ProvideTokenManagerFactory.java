/*
 * Supplies TokenManager by resolving an InMemoryTokenManager and passing it through
 * CoreUserModule.provideTokenManager, which decides the object returned under the interface. get()
 * repeats this on every call without caching, so whether callers share one token store depends on
 * the InMemoryTokenManager provider.
 */
package com.dranolio.nutrition.core.module;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.core.user.auth.InMemoryTokenManager;
import com.dranolio.core.user.auth.interfaces.TokenManager;

import javax.inject.Provider;

public final class CoreUserModule_ProvideTokenManagerFactory implements Factory<TokenManager> {
  private final CoreUserModule module;

  private final Provider<InMemoryTokenManager> implProvider;

  public CoreUserModule_ProvideTokenManagerFactory(CoreUserModule module,
      Provider<InMemoryTokenManager> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public TokenManager get() {
    return provideTokenManager(module, implProvider.get());
  }

  public static CoreUserModule_ProvideTokenManagerFactory create(CoreUserModule module,
      Provider<InMemoryTokenManager> implProvider) {
    return new CoreUserModule_ProvideTokenManagerFactory(module, implProvider);
  }

  /**
   * A null result from the module throws NullPointerException instead of reaching the caller.
   */
  public static TokenManager provideTokenManager(CoreUserModule instance,
      InMemoryTokenManager impl) {
    TokenManager manager = instance.provideTokenManager(impl);
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
