/*
 * Fills the injectable fields of a SettingsChangeGoalActivity from four providers. The tracker and
 * user manager are set through the shared BaseActivity_MembersInjector setters. The assessment
 * data manager and nutrition user repository are assigned straight to the activity's own fields.
 * The constructor and create only store the providers; no value is fetched until injectMembers
 * runs.
 */
package com.dranolio.nutrition.settings;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.nutrition.assessment1.webservice.AssessmentDataManager;
import com.dranolio.nutrition.core.BaseActivity_MembersInjector;
import com.dranolio.nutrition.tracking.InAppTracker;
import com.dranolio.nutrition.user.NutritionUserRepository;

public final class SettingsChangeGoalActivity_MembersInjector implements dagger.MembersInjector<SettingsChangeGoalActivity> {
  private final javax.inject.Provider<InAppTracker> trackerProvider;
  private final javax.inject.Provider<CoreUserManager> userManagerProvider;
  private final javax.inject.Provider<AssessmentDataManager> assessmentDataManagerProvider;
  private final javax.inject.Provider<NutritionUserRepository> nutritionUserRepositoryProvider;

  public SettingsChangeGoalActivity_MembersInjector(
      javax.inject.Provider<InAppTracker> trackerProvider,
      javax.inject.Provider<CoreUserManager> userManagerProvider,
      javax.inject.Provider<AssessmentDataManager> assessmentDataManagerProvider,
      javax.inject.Provider<NutritionUserRepository> nutritionUserRepositoryProvider) {
    this.trackerProvider = trackerProvider;
    this.userManagerProvider = userManagerProvider;
    this.assessmentDataManagerProvider = assessmentDataManagerProvider;
    this.nutritionUserRepositoryProvider = nutritionUserRepositoryProvider;
  }

  public static dagger.MembersInjector<SettingsChangeGoalActivity> create(
      javax.inject.Provider<InAppTracker> trackerProvider,
      javax.inject.Provider<CoreUserManager> userManagerProvider,
      javax.inject.Provider<AssessmentDataManager> assessmentDataManagerProvider,
      javax.inject.Provider<NutritionUserRepository> nutritionUserRepositoryProvider) {
    return new SettingsChangeGoalActivity_MembersInjector(
        trackerProvider,
        userManagerProvider,
        assessmentDataManagerProvider,
        nutritionUserRepositoryProvider);
  }

  /**
   * Pulls one value from each provider per call, base-class fields first and then the activity's
   * own two fields. Whether repeated calls get the same or fresh objects depends on the providers'
   * scope, not on this class.
   */
  public void injectMembers(SettingsChangeGoalActivity instance) {
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    injectAssessmentDataManager(instance, assessmentDataManagerProvider.get());
    injectNutritionUserRepository(instance, nutritionUserRepositoryProvider.get());
  }

  /**
   * Static so a caller that already holds an AssessmentDataManager can set the field without a
   * provider. The direct assignment works only because the activity's field is not private.
   */
  public static void injectAssessmentDataManager(
      SettingsChangeGoalActivity instance, AssessmentDataManager assessmentDataManager) {
    instance.assessmentDataManager = assessmentDataManager;
  }

  /**
   * Same pattern as injectAssessmentDataManager, for the repository field.
   */
  public static void injectNutritionUserRepository(
      SettingsChangeGoalActivity instance, NutritionUserRepository nutritionUserRepository) {
    instance.nutritionUserRepository = nutritionUserRepository;
  }
}
