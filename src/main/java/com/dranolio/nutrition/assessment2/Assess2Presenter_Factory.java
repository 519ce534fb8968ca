/*
 * Builds Assess2Presenter from three injection providers. Each get() pulls a value from every
 * provider and passes them to the constructor in a fixed order: data manager, tracker, user
 * repository. As a result, every call returns a new presenter.
 */
package com.dranolio.nutrition.assessment2;

import dagger.internal.Factory;

import com.dranolio.nutrition.assessment1.webservice.AssessmentDataManager;
import com.dranolio.nutrition.tracking.InAppTracker;
import com.dranolio.nutrition.user.NutritionUserRepository;

import javax.inject.Provider;

public final class Assess2Presenter_Factory implements Factory<Assess2Presenter> {

    private final Provider<AssessmentDataManager> assessmentDataManagerProvider;

    private final Provider<InAppTracker> trackerProvider;

    private final Provider<NutritionUserRepository> userRepositoryProvider;

    public Assess2Presenter_Factory(
            Provider<AssessmentDataManager> assessmentDataManagerProvider,
            Provider<InAppTracker> trackerProvider,
            Provider<NutritionUserRepository> userRepositoryProvider) {
        this.assessmentDataManagerProvider = assessmentDataManagerProvider;
        this.trackerProvider = trackerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public Assess2Presenter get() {
        // The providers are asked at call time, not in the constructor, so each presenter gets
        // whatever the providers return at that moment.
        return newInstance(assessmentDataManagerProvider.get(), trackerProvider.get(), userRepositoryProvider.get());
    }

    /**
     * Static entry point that only stores the providers; nothing is resolved until get().
     */
    public static Assess2Presenter_Factory create(
            Provider<AssessmentDataManager> assessmentDataManagerProvider,
            Provider<InAppTracker> trackerProvider,
            Provider<NutritionUserRepository> userRepositoryProvider) {
        return new Assess2Presenter_Factory(assessmentDataManagerProvider, trackerProvider, userRepositoryProvider);
    }

    /**
     * Builds a presenter directly from ready values, without going through providers.
     */
    public static Assess2Presenter newInstance(AssessmentDataManager assessmentDataManager, InAppTracker tracker, NutritionUserRepository userRepository) {
        return new Assess2Presenter(assessmentDataManager, tracker, userRepository);
    }
}
