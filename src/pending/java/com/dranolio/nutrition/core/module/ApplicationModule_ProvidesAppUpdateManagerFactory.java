package com.dranolio.nutrition.core.module;

import android.content.Context;

import androidx.core.content.g_2;

import b5.b_2;

import com.dranolio.core.util.AppSource;
import com.dranolio.feature.appupdate.AppUpdateManager;
import com.dranolio.feature.appupdate.AppUpdatePersister;

import g6.a_2;

import retrofit2.Retrofit;

/**
 * Supplies the AppUpdateManager built from Retrofit, the AppSource, a persister and a Context.
 */
public final class ApplicationModule_ProvidesAppUpdateManagerFactory implements b_2<AppUpdateManager> {
  private final ApplicationModule module;

  private final a_2<Retrofit> retrofitProvider;

  private final a_2<AppSource> appSourceProvider;

  private final a_2<AppUpdatePersister> sharePrefsAppUpdatePersisterProvider;

  private final a_2<Context> contextProvider;

  public ApplicationModule_ProvidesAppUpdateManagerFactory(ApplicationModule module,
      a_2<Retrofit> retrofitProvider,
      a_2<AppSource> appSourceProvider,
      a_2<AppUpdatePersister> sharePrefsAppUpdatePersisterProvider,
      a_2<Context> contextProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.appSourceProvider = appSourceProvider;
    this.sharePrefsAppUpdatePersisterProvider = sharePrefsAppUpdatePersisterProvider;
    this.contextProvider = contextProvider;
  }

  public static ApplicationModule_ProvidesAppUpdateManagerFactory create(ApplicationModule module,
      a_2<Retrofit> retrofitProvider,
      a_2<AppSource> appSourceProvider,
      a_2<AppUpdatePersister> sharePrefsAppUpdatePersisterProvider,
      a_2<Context> contextProvider) {
    return new ApplicationModule_ProvidesAppUpdateManagerFactory(module, retrofitProvider, appSourceProvider, sharePrefsAppUpdatePersisterProvider, contextProvider);
  }

  /**
   * Static form for callers holding all four values; argument order matches the module method. The
   * manager goes through g_2.d and is returned unchanged.
   */
  public static AppUpdateManager providesAppUpdateManager(ApplicationModule instance,
      Retrofit retrofit, AppSource appSource, AppUpdatePersister updatePersister, Context context) {
    AppUpdateManager manager = instance.providesAppUpdateManager(retrofit, appSource, updatePersister, context);
    g_2.d(manager);
    return manager;
  }

  @Override
  public AppUpdateManager get() {
    // All four inputs are fetched on every get(), and the module is asked again each time.
    return providesAppUpdateManager(module, retrofitProvider.get(), appSourceProvider.get(), sharePrefsAppUpdatePersisterProvider.get(), contextProvider.get());
  }
}
