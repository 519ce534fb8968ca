/*
 * Fills the five dependency fields of an Assess1GoalFragment from Dagger providers. The
 * constructor, or the create factory that wraps it, stores one Provider per dependency.
 * injectMembers then asks each provider for a value and hands it to the matching static inject
 * method, which writes the fragment's field directly. The static methods can also be called on
 * their own to set a single field, and no value is checked, so a provider returning null leaves
 * that field null.
 */
package com.dranolio.nutrition.assessment1;

import com.dranolio.nutrition.assessment1.webservice.AssessmentDataManager;
import com.dranolio.nutrition.assessment1.webservice.AssessmentRestController;
import com.dranolio.nutrition.tracking.InAppTracker;
import com.dranolio.nutrition.user.NutritionUserRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Holds no state besides the providers, so one instance can inject any number of fragments.
 */
public final class Assess1GoalFragment_MembersInjector implements MembersInjector<Assess1GoalFragment> {
    private final Provider<AssessmentDataManager> assessmentDataManagerProvider;

    private final Provider<AssessmentRestController> assessmentRestControllerProvider;

    private final Provider<InAppTracker> inAppTrackerProvider;

    private final Provider<NutritionUserRepository> nutritionUserRepositoryProvider;

    private final Provider<AssessmentAnswersManager> answersManagerProvider;

    public Assess1GoalFragment_MembersInjector(
            Provider<AssessmentDataManager> assessmentDataManagerProvider,
            Provider<AssessmentRestController> assessmentRestControllerProvider,
            Provider<InAppTracker> inAppTrackerProvider,
            Provider<NutritionUserRepository> nutritionUserRepositoryProvider,
            Provider<AssessmentAnswersManager> answersManagerProvider) {
        this.assessmentDataManagerProvider = assessmentDataManagerProvider;
        this.assessmentRestControllerProvider = assessmentRestControllerProvider;
        this.inAppTrackerProvider = inAppTrackerProvider;
        this.nutritionUserRepositoryProvider = nutritionUserRepositoryProvider;
        this.answersManagerProvider = answersManagerProvider;
    }

    /**
     * Returns the same injector the constructor builds, typed as the MembersInjector interface.
     */
    public static MembersInjector<Assess1GoalFragment> create(
            Provider<AssessmentDataManager> assessmentDataManagerProvider,
            Provider<AssessmentRestController> assessmentRestControllerProvider,
            Provider<InAppTracker> inAppTrackerProvider,
            Provider<NutritionUserRepository> nutritionUserRepositoryProvider,
            Provider<AssessmentAnswersManager> answersManagerProvider) {
        return new Assess1GoalFragment_MembersInjector(    assessmentDataManagerProvider,     assessmentRestControllerProvider,     inAppTrackerProvider,     nutritionUserRepositoryProvider,     answersManagerProvider    );
    }

    @Override
    public void injectMembers(Assess1GoalFragment targetFragment) {
        // Each call asks every provider anew, so whether two fragments share an instance depends
        // on the provider's own scoping, not on this class. The fields do not depend on each
        // other, so their order here carries no meaning.
        injectAssessmentDataManager(targetFragment, assessmentDataManagerProvider.get());
        injectAssessmentRestController(targetFragment, assessmentRestControllerProvider.get());
        injectInAppTracker(targetFragment, inAppTrackerProvider.get());
        injectNutritionUserRepository(targetFragment, nutritionUserRepositoryProvider.get());
        injectAnswersManager(targetFragment, answersManagerProvider.get());
    }

    /**
     * Assigns the package-visible field directly and overwrites any earlier value.
     */
    public static void injectAssessmentDataManager(Assess1GoalFragment instance,
            AssessmentDataManager assessmentDataManager) {
        instance.assessmentDataManager = assessmentDataManager;
    }

    public static void injectAssessmentRestController(Assess1GoalFragment instance,
            AssessmentRestController assessmentRestController) {
        instance.assessmentRestController = assessmentRestController;
    }

    public static void injectInAppTracker(Assess1GoalFragment instance,
            InAppTracker inAppTracker) {
        instance.inAppTracker = inAppTracker;
    }

    public static void injectNutritionUserRepository(Assess1GoalFragment instance,
            NutritionUserRepository nutritionUserRepository) {
        instance.nutritionUserRepository = nutritionUserRepository;
    }

    public static void injectAnswersManager(Assess1GoalFragment instance,
            AssessmentAnswersManager answersManager) {
        instance.answersManager = answersManager;
    }
}
