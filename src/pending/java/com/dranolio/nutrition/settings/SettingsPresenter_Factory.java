package com.dranolio.nutrition.settings;

import b5.b_2;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.core.user.auth.interfaces.LogoutCallback;
import com.dranolio.nutrition.tracking.InAppTracker;
import com.dranolio.nutrition.user.NutritionUserRepository;

import g6.a_2;

/**
 * Builds SettingsPresenter from four held values, passing them in the constructor's order:
 * repository, user manager, tracker, logout callback.
 */
public final class SettingsPresenter_Factory implements b_2<SettingsPresenter> {
  private final a_2<NutritionUserRepository> nutritionUserRepositoryProvider;

  private final a_2<CoreUserManager> coreUserManagerProvider;

  private final a_2<InAppTracker> trackerProvider;

  private final a_2<LogoutCallback> logoutCallbackProvider;

  public SettingsPresenter_Factory(
      a_2<NutritionUserRepository> nutritionUserRepositoryProvider,
      a_2<CoreUserManager> coreUserManagerProvider,
      a_2<InAppTracker> trackerProvider,
      a_2<LogoutCallback> logoutCallbackProvider) {
    this.nutritionUserRepositoryProvider = nutritionUserRepositoryProvider;
    this.coreUserManagerProvider = coreUserManagerProvider;
    this.trackerProvider = trackerProvider;
    this.logoutCallbackProvider = logoutCallbackProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Every call creates a new presenter and calls get on each of the four fields once.
    return newInstance(
        nutritionUserRepositoryProvider.get(),
        coreUserManagerProvider.get(),
        trackerProvider.get(),
        logoutCallbackProvider.get());
  }

  public static SettingsPresenter_Factory create(
      a_2<NutritionUserRepository> nutritionUserRepositoryProvider,
      a_2<CoreUserManager> coreUserManagerProvider,
      a_2<InAppTracker> trackerProvider,
      a_2<LogoutCallback> logoutCallbackProvider) {
    return new SettingsPresenter_Factory(nutritionUserRepositoryProvider, coreUserManagerProvider, trackerProvider, logoutCallbackProvider);
  }

  /**
   * Public entry point to the package-private constructor. The arguments go through in the same
   * order.
   */
  public static SettingsPresenter newInstance(NutritionUserRepository nutritionUserRepository,
      CoreUserManager coreUserManager, InAppTracker tracker, LogoutCallback logoutCallback) {
    return new SettingsPresenter(nutritionUserRepository, coreUserManager, tracker, logoutCallback);
  }
}
