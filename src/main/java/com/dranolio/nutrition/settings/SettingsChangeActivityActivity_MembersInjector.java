/*
 * Fills a SettingsChangeActivityActivity from three providers: tracker and user manager through
 * the base-activity injector, then the nutrition user repository through its own static setter.
 * Provider values are fetched again on each injectMembers call.
 */
package com.dranolio.nutrition.settings;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.nutrition.core.BaseActivity_MembersInjector;
import com.dranolio.nutrition.tracking.InAppTracker;
import com.dranolio.nutrition.user.NutritionUserRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingsChangeActivityActivity_MembersInjector implements MembersInjector<SettingsChangeActivityActivity> {
  private final Provider<InAppTracker> trackerProvider;

  private final Provider<CoreUserManager> userManagerProvider;

  private final Provider<NutritionUserRepository> nutritionUserRepositoryProvider;

  public SettingsChangeActivityActivity_MembersInjector(
      Provider<InAppTracker> trackerProvider,
      Provider<CoreUserManager> userManagerProvider,
      Provider<NutritionUserRepository> nutritionUserRepositoryProvider) {
    this.trackerProvider = trackerProvider;
    this.userManagerProvider = userManagerProvider;
    this.nutritionUserRepositoryProvider = nutritionUserRepositoryProvider;
  }

  public static MembersInjector<SettingsChangeActivityActivity> create(
      Provider<InAppTracker> trackerProvider,
      Provider<CoreUserManager> userManagerProvider,
      Provider<NutritionUserRepository> nutritionUserRepositoryProvider) {
    return new SettingsChangeActivityActivity_MembersInjector(trackerProvider, userManagerProvider, nutritionUserRepositoryProvider);
  }

  @Override
  public void injectMembers(SettingsChangeActivityActivity instance) {
    // Inherited fields come first, then the field declared on the activity itself.
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    injectNutritionUserRepository(instance, nutritionUserRepositoryProvider.get());
  }

  /**
   * Public and static so that the repository field can be set without building a full injector.
   */
  public static void injectNutritionUserRepository(
      SettingsChangeActivityActivity instance,
      NutritionUserRepository nutritionUserRepository) {
    instance.nutritionUserRepository = nutritionUserRepository;
  }
}
