/*
 * Adapts the module's preferences-helper method to Dagger's Factory interface, with a static entry
 * point for callers that hold no factory instance.
 */
package com.dranolio.nutrition.usersettings.dagger;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.nutrition.core.BaseApplication;
import com.dranolio.nutrition.usersettings.UserSettingsPreferencesHelper;

import javax.inject.Provider;

/**
 * Resolves the application on each get() and passes it to the module, which obtains the helper
 * through Esperandro.
 */
public final class UserSettingsModule_ProvideUserSettingsPreferencesHelperFactory implements Factory<UserSettingsPreferencesHelper> {
  private final UserSettingsModule module;

  /**
   * Must yield the BaseApplication the module hands to Esperandro; no other context type is
   * accepted here.
   */
  private final Provider<BaseApplication> appProvider;

  public UserSettingsModule_ProvideUserSettingsPreferencesHelperFactory(UserSettingsModule module,
      Provider<BaseApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public UserSettingsPreferencesHelper get() {
    return provideUserSettingsPreferencesHelper(module, appProvider.get());
  }

  public static UserSettingsModule_ProvideUserSettingsPreferencesHelperFactory create(
      UserSettingsModule module, Provider<BaseApplication> appProvider) {
    // Only wraps the constructor; the application is not resolved until get().
    return new UserSettingsModule_ProvideUserSettingsPreferencesHelperFactory(module, appProvider);
  }

  public static UserSettingsPreferencesHelper provideUserSettingsPreferencesHelper(
      UserSettingsModule instance, BaseApplication app) {
    // The result goes through Preconditions.checkNotNullFromProvides before it is returned.
    UserSettingsPreferencesHelper helper = instance.provideUserSettingsPreferencesHelper(app);
    // A null from the Esperandro lookup stops injection here with an exception instead of reaching
    // UserSettingsManager.
    Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }
}
