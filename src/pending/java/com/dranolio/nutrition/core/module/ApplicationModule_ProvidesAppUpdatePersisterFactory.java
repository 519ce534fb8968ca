package com.dranolio.nutrition.core.module;

import android.content.Context;

import androidx.core.content.g_2;

import b5.b_2;

import com.dranolio.feature.appupdate.AppUpdatePersister;

import g6.a_2;

/**
 * Supplies the AppUpdatePersister from the module; it needs only a Context.
 */
public final class ApplicationModule_ProvidesAppUpdatePersisterFactory implements b_2<AppUpdatePersister> {
  private final ApplicationModule module;

  private final a_2<Context> contextProvider;

  public ApplicationModule_ProvidesAppUpdatePersisterFactory(ApplicationModule module,
      a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ApplicationModule_ProvidesAppUpdatePersisterFactory create(
      ApplicationModule module, a_2<Context> contextProvider) {
    return new ApplicationModule_ProvidesAppUpdatePersisterFactory(module, contextProvider);
  }

  /**
   * Static form for callers that already hold a Context. The module's persister goes through g_2.d
   * and is returned unchanged.
   */
  public static AppUpdatePersister providesAppUpdatePersister(ApplicationModule instance,
      Context context) {
    AppUpdatePersister persister = instance.providesAppUpdatePersister(context);
    g_2.d(persister);
    return persister;
  }

  @Override
  public AppUpdatePersister get() {
    return providesAppUpdatePersister(module, contextProvider.get());
  }
}
