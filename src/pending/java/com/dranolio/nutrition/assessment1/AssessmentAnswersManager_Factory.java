package com.dranolio.nutrition.assessment1;

import com.dranolio.nutrition.assessment1.webservice.AssessmentDataManager;
import com.dranolio.nutrition.user.NutritionUserRepository;

/**
 * Every get() call builds a new manager from the current provider values, and each new manager
 * starts its own profile load.
 */
public final class AssessmentAnswersManager_Factory implements b5.b_2<AssessmentAnswersManager> {
  private final g6.a_2<AssessmentDataManager> assessmentDataManagerProvider;

  private final g6.a_2<NutritionUserRepository> nutritionUserRepositoryProvider;

  public AssessmentAnswersManager_Factory(
      g6.a_2<AssessmentDataManager> assessmentDataManagerProvider,
      g6.a_2<NutritionUserRepository> nutritionUserRepositoryProvider) {
    this.assessmentDataManagerProvider = assessmentDataManagerProvider;
    this.nutritionUserRepositoryProvider = nutritionUserRepositoryProvider;
  }

  @Override
  public AssessmentAnswersManager get() {
    return newInstance(assessmentDataManagerProvider.get(), nutritionUserRepositoryProvider.get());
  }

  public static AssessmentAnswersManager_Factory create(
      g6.a_2<AssessmentDataManager> assessmentDataManagerProvider,
      g6.a_2<NutritionUserRepository> nutritionUserRepositoryProvider) {
    return new AssessmentAnswersManager_Factory(
        assessmentDataManagerProvider, nutritionUserRepositoryProvider);
  }

  /**
   * Builds the manager directly from its dependencies, bypassing the providers.
   */
  public static AssessmentAnswersManager newInstance(
      AssessmentDataManager assessmentDataManager, NutritionUserRepository userRepository) {
    return new AssessmentAnswersManager(assessmentDataManager, userRepository);
  }
}
