/*
 * Builds a RateAppMvp.Model for Dagger by passing a RateAppPreferencesHelper to the static
 * RateAppModule.appModel. The helper comes from a provider held by this factory.
 */
package com.dranolio.feature.rateapp.di;

import dagger.internal.Preconditions;

import com.dranolio.feature.rateapp.RateAppMvp;
import com.dranolio.feature.rateapp.RateAppPreferencesHelper;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class RateAppModule_AppModelFactory implements Factory<RateAppMvp.Model> {

  private final Provider<RateAppPreferencesHelper> rateAppPreferencesHelperProvider;

  public RateAppModule_AppModelFactory(
      Provider<RateAppPreferencesHelper> rateAppPreferencesHelperProvider) {
    this.rateAppPreferencesHelperProvider = rateAppPreferencesHelperProvider;
  }

  /**
   * Equivalent to the constructor; each call makes a new factory holding the given provider.
   */
  public static RateAppModule_AppModelFactory create(
      Provider<RateAppPreferencesHelper> rateAppPreferencesHelperProvider) {
    return new RateAppModule_AppModelFactory(rateAppPreferencesHelperProvider);
  }

  /**
   * Delegates to RateAppModule.appModel. The result goes to Preconditions.checkNotNull with the non-null
   * message and is then returned unchanged.
   */
  public static RateAppMvp.Model appModel(RateAppPreferencesHelper rateAppPreferencesHelper) {
    RateAppMvp.Model model = RateAppModule.appModel(rateAppPreferencesHelper);
    Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }

  @Override
  public RateAppMvp.Model get() {
    // Nothing is cached: each get resolves the helper provider and calls the module method again,
    // so each call can yield a different model.
    return appModel(rateAppPreferencesHelperProvider.get());
  }
}
