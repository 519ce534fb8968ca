/*
 * Wraps ApplicationModule's AppUpdatePersister method in Dagger's Factory interface. get() pulls a
 * Context from its provider and passes it to the static providesAppUpdatePersister, which applies
 * the null check.
 */
package com.dranolio.nutrition.core.module;

import android.content.Context;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.feature.appupdate.AppUpdatePersister;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesAppUpdatePersisterFactory implements Factory<AppUpdatePersister> {
  private final ApplicationModule module;

  /**
   * Consulted on every get(). The factory keeps no Context of its own.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidesAppUpdatePersisterFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ApplicationModule_ProvidesAppUpdatePersisterFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidesAppUpdatePersisterFactory(module, contextProvider);
  }

  /**
   * Static form for callers that already hold a Context. The module's persister goes through Preconditions.checkNotNullFromProvides
   * and is returned unchanged.
   */
  public static AppUpdatePersister providesAppUpdatePersister(ApplicationModule instance,
      Context context) {
    AppUpdatePersister persister = instance.providesAppUpdatePersister(context);
    Preconditions.checkNotNullFromProvides(persister);
    return persister;
  }

  @Override
  public AppUpdatePersister get() {
    // The module runs on every call, and this class adds no reuse of earlier results.
    return providesAppUpdatePersister(module, contextProvider.get());
  }
}
