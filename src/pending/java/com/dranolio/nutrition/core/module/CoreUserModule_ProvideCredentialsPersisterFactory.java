package com.dranolio.nutrition.core.module;

import androidx.core.content.g_2;

import b5.b_2;

import com.dranolio.core.user.auth.SharedPrefsCredentialsPersister;
import com.dranolio.core.user.auth.interfaces.CredentialsPersister;

import g6.a_2;

/**
 * Supplies CredentialsPersister, backed by SharedPrefsCredentialsPersister through the module.
 */
public final class CoreUserModule_ProvideCredentialsPersisterFactory implements b_2<CredentialsPersister> {
  private final CoreUserModule module;

  private final a_2<SharedPrefsCredentialsPersister> implProvider;

  public CoreUserModule_ProvideCredentialsPersisterFactory(CoreUserModule module,
      a_2<SharedPrefsCredentialsPersister> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static CoreUserModule_ProvideCredentialsPersisterFactory create(CoreUserModule module,
      a_2<SharedPrefsCredentialsPersister> implProvider) {
    return new CoreUserModule_ProvideCredentialsPersisterFactory(module, implProvider);
  }

  /**
   * The module returns impl itself, so the result is the same object passed in. It goes through
   * g_2.d before being returned.
   */
  public static CredentialsPersister provideCredentialsPersister(CoreUserModule instance,
      SharedPrefsCredentialsPersister impl) {
    CredentialsPersister persister = instance.provideCredentialsPersister(impl);
    g_2.d(persister);
    return persister;
  }

  @Override
  public CredentialsPersister get() {
    return provideCredentialsPersister(module, implProvider.get());
  }
}
