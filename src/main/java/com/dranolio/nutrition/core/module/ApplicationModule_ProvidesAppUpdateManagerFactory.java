/*
 * Creates ApplicationModule's AppUpdateManager from a Retrofit, an AppSource, an
 * AppUpdatePersister and a Context, each held as a provider. get() resolves the four values and
 * passes them to the static providesAppUpdateManager. That method calls the module and fails on
 * null.
 */
package com.dranolio.nutrition.core.module;

import android.content.Context;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.core.util.AppSource;
import com.dranolio.feature.appupdate.AppUpdateManager;
import com.dranolio.feature.appupdate.AppUpdatePersister;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvidesAppUpdateManagerFactory implements Factory<AppUpdateManager> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<AppSource> appSourceProvider;

  /**
   * Supplies the persister argument. It is the third value resolved in get().
   */
  private final Provider<AppUpdatePersister> sharePrefsAppUpdatePersisterProvider;

  private final Provider<Context> contextProvider;

  /**
   * Only references are stored here, so Retrofit and the other dependencies stay unresolved until
   * get() is called.
   */
  public ApplicationModule_ProvidesAppUpdateManagerFactory(ApplicationModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<AppSource> appSourceProvider,
      Provider<AppUpdatePersister> sharePrefsAppUpdatePersisterProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.appSourceProvider = appSourceProvider;
    this.sharePrefsAppUpdatePersisterProvider = sharePrefsAppUpdatePersisterProvider;
    this.contextProvider = contextProvider;
  }

  public static ApplicationModule_ProvidesAppUpdateManagerFactory create(ApplicationModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<AppSource> appSourceProvider,
      Provider<AppUpdatePersister> sharePrefsAppUpdatePersisterProvider,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidesAppUpdateManagerFactory(module, retrofitProvider, appSourceProvider, sharePrefsAppUpdatePersisterProvider, contextProvider);
  }

  /**
   * Static form for callers holding all four values; argument order matches the module method. The
   * manager goes through Preconditions.checkNotNullFromProvides and is returned unchanged.
   */
  public static AppUpdateManager providesAppUpdateManager(ApplicationModule instance,
      Retrofit retrofit, AppSource appSource, AppUpdatePersister updatePersister, Context context) {
    AppUpdateManager manager = instance.providesAppUpdateManager(retrofit, appSource, updatePersister, context);
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }

  @Override
  public AppUpdateManager get() {
    // Arguments are evaluated left to right, so retrofit is resolved first and context last. If
    // one provider throws, the providers after it and the module are never reached.
    return providesAppUpdateManager(module, retrofitProvider.get(), appSourceProvider.get(), sharePrefsAppUpdatePersisterProvider.get(), contextProvider.get());
  }
}
