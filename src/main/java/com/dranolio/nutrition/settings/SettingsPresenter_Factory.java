/*
 * Dagger factory that builds SettingsPresenter instances. It holds one Provider for each
 * constructor dependency, and get() takes a value from every provider on each call and passes them
 * to newInstance in constructor order. create wraps a set of providers in a factory, while
 * newInstance builds a presenter straight from ready values, without any providers.
 */
package com.dranolio.nutrition.settings;

import dagger.internal.Factory;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.core.user.auth.interfaces.LogoutCallback;
import com.dranolio.nutrition.tracking.InAppTracker;
import com.dranolio.nutrition.user.NutritionUserRepository;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final Provider<NutritionUserRepository> nutritionUserRepositoryProvider;

  private final Provider<CoreUserManager> coreUserManagerProvider;

  private final Provider<InAppTracker> trackerProvider;

  private final Provider<LogoutCallback> logoutCallbackProvider;

  public SettingsPresenter_Factory(
      Provider<NutritionUserRepository> nutritionUserRepositoryProvider,
      Provider<CoreUserManager> coreUserManagerProvider,
      Provider<InAppTracker> trackerProvider,
      Provider<LogoutCallback> logoutCallbackProvider) {
    this.nutritionUserRepositoryProvider = nutritionUserRepositoryProvider;
    this.coreUserManagerProvider = coreUserManagerProvider;
    this.trackerProvider = trackerProvider;
    this.logoutCallbackProvider = logoutCallbackProvider;
  }

  /**
   * Calls each provider once per call, so whether instances are shared depends on how each
   * provider is scoped.
   */
  @Override
  public SettingsPresenter get() {
    return newInstance(
        nutritionUserRepositoryProvider.get(),
        coreUserManagerProvider.get(),
        trackerProvider.get(),
        logoutCallbackProvider.get());
  }

  public static SettingsPresenter_Factory create(
      Provider<NutritionUserRepository> nutritionUserRepositoryProvider,
      Provider<CoreUserManager> coreUserManagerProvider,
      Provider<InAppTracker> trackerProvider,
      Provider<LogoutCallback> logoutCallbackProvider) {
    return new SettingsPresenter_Factory(nutritionUserRepositoryProvider, coreUserManagerProvider, trackerProvider, logoutCallbackProvider);
  }

  /**
   * Public and static so that other generated code can call the package-private constructor
   * without a factory instance.
   */
  public static SettingsPresenter newInstance(NutritionUserRepository nutritionUserRepository,
      CoreUserManager coreUserManager, InAppTracker tracker, LogoutCallback logoutCallback) {
    return new SettingsPresenter(nutritionUserRepository, coreUserManager, tracker, logoutCallback);
  }
}
