/*
 * Builds AssessmentAnswersManager instances from two providers. create stores the providers, and
 * each get() pulls one AssessmentDataManager and one NutritionUserRepository and hands them to
 * newInstance. newInstance calls the constructor, so every get() returns a new manager that starts
 * its own profile prefill. newInstance also lets callers build a manager directly from
 * dependencies they already have.
 */
package com.dranolio.nutrition.assessment1;

import com.dranolio.nutrition.assessment1.webservice.AssessmentDataManager;
import com.dranolio.nutrition.user.NutritionUserRepository;

public final class AssessmentAnswersManager_Factory implements dagger.internal.Factory<AssessmentAnswersManager> {
  private final javax.inject.Provider<AssessmentDataManager> assessmentDataManagerProvider;

  private final javax.inject.Provider<NutritionUserRepository> nutritionUserRepositoryProvider;

  public AssessmentAnswersManager_Factory(
      javax.inject.Provider<AssessmentDataManager> assessmentDataManagerProvider,
      javax.inject.Provider<NutritionUserRepository> nutritionUserRepositoryProvider) {
    this.assessmentDataManagerProvider = assessmentDataManagerProvider;
    this.nutritionUserRepositoryProvider = nutritionUserRepositoryProvider;
  }

  @Override
  public AssessmentAnswersManager get() {
    // The providers are read again on every call, so each manager gets whatever instances the
    // providers return at that moment.
    return newInstance(assessmentDataManagerProvider.get(), nutritionUserRepositoryProvider.get());
  }

  public static AssessmentAnswersManager_Factory create(
      javax.inject.Provider<AssessmentDataManager> assessmentDataManagerProvider,
      javax.inject.Provider<NutritionUserRepository> nutritionUserRepositoryProvider) {
    return new AssessmentAnswersManager_Factory(
        assessmentDataManagerProvider, nutritionUserRepositoryProvider);
  }

  public static AssessmentAnswersManager newInstance(
      AssessmentDataManager assessmentDataManager, NutritionUserRepository userRepository) {
    return new AssessmentAnswersManager(assessmentDataManager, userRepository);
  }
}
