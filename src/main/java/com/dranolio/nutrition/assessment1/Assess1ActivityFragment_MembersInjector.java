/*
 * Fills Assess1ActivityFragment's three injected fields, nutritionUserRepository,
 * assessmentDataManager and answersManager, from matching providers. injectMembers queries each
 * provider once and assigns the results through static setters. These setters write the
 * package-private fields directly, so this class must share the fragment's package. The fragment's
 * bound views and timer are not touched here; onCreate and onCreateView set those.
 */
package com.dranolio.nutrition.assessment1;

import com.dranolio.nutrition.assessment1.webservice.AssessmentDataManager;
import com.dranolio.nutrition.user.NutritionUserRepository;

public final class Assess1ActivityFragment_MembersInjector implements dagger.MembersInjector<Assess1ActivityFragment> {
  private final javax.inject.Provider<NutritionUserRepository> nutritionUserRepositoryProvider;

  private final javax.inject.Provider<AssessmentDataManager> assessmentDataManagerProvider;

  private final javax.inject.Provider<AssessmentAnswersManager> answersManagerProvider;

  public Assess1ActivityFragment_MembersInjector(
      javax.inject.Provider<NutritionUserRepository> nutritionUserRepositoryProvider, javax.inject.Provider<AssessmentDataManager> assessmentDataManagerProvider, javax.inject.Provider<AssessmentAnswersManager> answersManagerProvider) {
    this.nutritionUserRepositoryProvider = nutritionUserRepositoryProvider;
    this.assessmentDataManagerProvider = assessmentDataManagerProvider;
    this.answersManagerProvider = answersManagerProvider;
  }

  public static dagger.MembersInjector<Assess1ActivityFragment> create(javax.inject.Provider<NutritionUserRepository> nutritionUserRepositoryProvider, javax.inject.Provider<AssessmentDataManager> assessmentDataManagerProvider, javax.inject.Provider<AssessmentAnswersManager> answersManagerProvider) {
    return new Assess1ActivityFragment_MembersInjector(nutritionUserRepositoryProvider, assessmentDataManagerProvider, answersManagerProvider);
  }

  /**
   * Every field is overwritten on each call, so injecting twice replaces earlier instances with
   * whatever the providers return next.
   */
  public void injectMembers(Assess1ActivityFragment instance) {
    injectNutritionUserRepository(instance, nutritionUserRepositoryProvider.get());
    injectAssessmentDataManager(instance, assessmentDataManagerProvider.get());
    injectAnswersManager(instance, answersManagerProvider.get());
  }

  public static void injectNutritionUserRepository(Assess1ActivityFragment instance,
      NutritionUserRepository nutritionUserRepository) {
    instance.nutritionUserRepository = nutritionUserRepository;
  }

  /**
   * assessmentDataManager must be set before Next is pressed on a non-initial fragment, because
   * patchAssessment calls it.
   */
  public static void injectAssessmentDataManager(Assess1ActivityFragment instance,
      AssessmentDataManager assessmentDataManager) {
    instance.assessmentDataManager = assessmentDataManager;
  }

  /**
   * answersManager is needed only on the initial-assessment path of onClickNext.
   */
  public static void injectAnswersManager(Assess1ActivityFragment instance,
      AssessmentAnswersManager answersManager) {
    instance.answersManager = answersManager;
  }
}
