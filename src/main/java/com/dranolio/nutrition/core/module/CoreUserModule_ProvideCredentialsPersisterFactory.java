/*
 * Exposes CoreUserModule's CredentialsPersister binding as a Dagger Factory. get() takes a
 * SharedPrefsCredentialsPersister from implProvider and passes it to the static
 * provideCredentialsPersister. That method calls the module and checks the result for null.
 */
package com.dranolio.nutrition.core.module;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.core.user.auth.SharedPrefsCredentialsPersister;
import com.dranolio.core.user.auth.interfaces.CredentialsPersister;

import javax.inject.Provider;

public final class CoreUserModule_ProvideCredentialsPersisterFactory implements Factory<CredentialsPersister> {
  private final CoreUserModule module;

  /**
   * Only this provider decides which SharedPrefsCredentialsPersister object is returned. The
   * module adds no wrapper.
   */
  private final Provider<SharedPrefsCredentialsPersister> implProvider;

  public CoreUserModule_ProvideCredentialsPersisterFactory(CoreUserModule module,
      Provider<SharedPrefsCredentialsPersister> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static CoreUserModule_ProvideCredentialsPersisterFactory create(CoreUserModule module,
      Provider<SharedPrefsCredentialsPersister> implProvider) {
    return new CoreUserModule_ProvideCredentialsPersisterFactory(module, implProvider);
  }

  /**
   * The module returns impl itself, so the result is the same object passed in. It goes through
   * Preconditions.checkNotNullFromProvides before being returned.
   */
  public static CredentialsPersister provideCredentialsPersister(CoreUserModule instance,
      SharedPrefsCredentialsPersister impl) {
    CredentialsPersister persister = instance.provideCredentialsPersister(impl);
    Preconditions.checkNotNullFromProvides(persister);
    return persister;
  }

  @Override
  public CredentialsPersister get() {
    // Each call asks implProvider again, and this factory holds no copy between calls.
    return provideCredentialsPersister(module, implProvider.get());
  }
}
