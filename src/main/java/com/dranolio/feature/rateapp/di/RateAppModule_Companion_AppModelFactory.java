/*
 * Builds a RateAppMvp.Model by calling appModel on a RateAppModule.Companion object that the
 * factory holds, rather than on a static method. The RateAppPreferencesHelper comes from a
 * provider on every get.
 */
package com.dranolio.feature.rateapp.di;

import dagger.internal.Preconditions;

import com.dranolio.feature.rateapp.RateAppMvp;
import com.dranolio.feature.rateapp.RateAppPreferencesHelper;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class RateAppModule_Companion_AppModelFactory implements Factory<RateAppMvp.Model> {

  /**
   * Set once in the constructor and used by every get; a null here is not caught until get runs.
   */
  private final RateAppModule.Companion module;

  private final Provider<RateAppPreferencesHelper> rateAppPreferencesHelperProvider;

  public RateAppModule_Companion_AppModelFactory(RateAppModule.Companion module,
      Provider<RateAppPreferencesHelper> rateAppPreferencesHelperProvider) {
    this.module = module;
    this.rateAppPreferencesHelperProvider = rateAppPreferencesHelperProvider;
  }

  public static RateAppModule_Companion_AppModelFactory create(RateAppModule.Companion module,
      Provider<RateAppPreferencesHelper> rateAppPreferencesHelperProvider) {
    // Each call makes a new factory, since each one carries its own module object.
    return new RateAppModule_Companion_AppModelFactory(module, rateAppPreferencesHelperProvider);
  }

  /**
   * instance is dereferenced without a check, so a null module fails here. The model comes back
   * unchanged after Preconditions.checkNotNull.
   */
  public static RateAppMvp.Model appModel(RateAppModule.Companion instance,
      RateAppPreferencesHelper rateAppPreferencesHelper) {
    RateAppMvp.Model model = instance.appModel(rateAppPreferencesHelper);
    Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }

  @Override
  public RateAppMvp.Model get() {
    // Resolves the helper provider first, then calls the module; nothing is cached between calls.
    return appModel(module, rateAppPreferencesHelperProvider.get());
  }
}
