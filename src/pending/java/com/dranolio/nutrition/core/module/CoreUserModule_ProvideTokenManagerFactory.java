package com.dranolio.nutrition.core.module;

import androidx.core.content.g_2;

import b5.b_2;

import com.dranolio.core.user.auth.InMemoryTokenManager;
import com.dranolio.core.user.auth.interfaces.TokenManager;

import g6.a_2;

/**
 * Binds InMemoryTokenManager to TokenManager. This factory caches nothing, so callers share tokens
 * only if implProvider returns one instance.
 */
public final class CoreUserModule_ProvideTokenManagerFactory implements b_2<TokenManager> {
  private final CoreUserModule module;

  private final a_2<InMemoryTokenManager> implProvider;

  public CoreUserModule_ProvideTokenManagerFactory(CoreUserModule module,
      a_2<InMemoryTokenManager> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public TokenManager get() {
    return provideTokenManager(module, implProvider.get());
  }

  public static CoreUserModule_ProvideTokenManagerFactory create(CoreUserModule module,
      a_2<InMemoryTokenManager> implProvider) {
    return new CoreUserModule_ProvideTokenManagerFactory(module, implProvider);
  }

  /**
   * Same conversion as get(), for a caller that already holds the impl.
   */
  public static TokenManager provideTokenManager(CoreUserModule instance,
      InMemoryTokenManager impl) {
    TokenManager manager = instance.provideTokenManager(impl);
    g_2.d(manager);
    return manager;
  }
}
