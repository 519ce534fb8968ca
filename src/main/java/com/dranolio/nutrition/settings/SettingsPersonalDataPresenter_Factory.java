/*
 * Provides SettingsPersonalDataPresenter instances for Dagger through javax.inject Providers.
 * create stores the three providers, and each get asks every provider for a value and builds a
 * fresh presenter through newInstance.
 */
package com.dranolio.nutrition.settings;

import dagger.internal.Factory;

import com.dranolio.nutrition.user.NutritionUserRepository;
import com.squareup.picasso.Picasso;
import javax.inject.Provider;

public final class SettingsPersonalDataPresenter_Factory implements Factory<SettingsPersonalDataPresenter> {
  private final Provider<NutritionUserRepository> userRepositoryProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<SettingsPersonalDataController> settingsPersonalDataControllerProvider;

  public SettingsPersonalDataPresenter_Factory(
      Provider<NutritionUserRepository> userRepositoryProvider,
      Provider<Picasso> picassoProvider,
      Provider<SettingsPersonalDataController> settingsPersonalDataControllerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.picassoProvider = picassoProvider;
    this.settingsPersonalDataControllerProvider = settingsPersonalDataControllerProvider;
  }

  @Override
  public SettingsPersonalDataPresenter get() {
    // Each call asks all three providers again and builds a new presenter, so whether the
    // dependencies are shared depends on how those providers are scoped.
    return newInstance(userRepositoryProvider.get(), picassoProvider.get(), settingsPersonalDataControllerProvider.get());
  }

  public static SettingsPersonalDataPresenter_Factory create(
      Provider<NutritionUserRepository> userRepositoryProvider,
      Provider<Picasso> picassoProvider,
      Provider<SettingsPersonalDataController> settingsPersonalDataControllerProvider) {
    return new SettingsPersonalDataPresenter_Factory(userRepositoryProvider, picassoProvider, settingsPersonalDataControllerProvider);
  }

  /**
   * Builds a presenter directly from given dependencies without using any Provider.
   */
  public static SettingsPersonalDataPresenter newInstance(NutritionUserRepository userRepository, Picasso picasso, SettingsPersonalDataController settingsPersonalDataController) {
    return new SettingsPersonalDataPresenter(userRepository, picasso, settingsPersonalDataController);
  }
}
