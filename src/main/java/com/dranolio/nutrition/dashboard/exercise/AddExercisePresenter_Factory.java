/*
 * Builds AddExercisePresenter objects. get() resolves the data manager, state controller and
 * tracker from their providers at call time and passes them to the constructor through
 * newInstance, so every get() call returns a new presenter.
 */
package com.dranolio.nutrition.dashboard.exercise;

import dagger.internal.Factory;

import com.dranolio.nutrition.dashboard.exercise.webservice.ExerciseDataManager;
import com.dranolio.nutrition.tracking.InAppTracker;

import javax.inject.Provider;

public final class AddExercisePresenter_Factory implements Factory<AddExercisePresenter> {

    private final Provider<ExerciseDataManager> dataManagerProvider;
    private final Provider<AddExerciseStateController> stateControllerProvider;
    private final Provider<InAppTracker> trackerProvider;

    public static AddExercisePresenter_Factory create(Provider<ExerciseDataManager> dataManagerProvider, Provider<AddExerciseStateController>
            stateControllerProvider, Provider<InAppTracker> trackerProvider) {
        return new AddExercisePresenter_Factory(dataManagerProvider, stateControllerProvider, trackerProvider);
    }

    public AddExercisePresenter_Factory(Provider<ExerciseDataManager> dataManagerProvider, Provider<AddExerciseStateController>
            stateControllerProvider, Provider<InAppTracker> trackerProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.stateControllerProvider = stateControllerProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public AddExercisePresenter get() {
        // The arguments follow the constructor's order: data manager, then state controller, then
        // tracker. A null tracker is tolerated downstream, because the presenter's trackView
        // checks for null before tracking.
        return newInstance(this.dataManagerProvider.get(), this.stateControllerProvider.get(), this.trackerProvider.get());
    }

    /**
     * Lets callers build a presenter from objects they already have, without wrapping them in
     * providers.
     */
    public static AddExercisePresenter newInstance(
        ExerciseDataManager dataManager, AddExerciseStateController stateController, InAppTracker tracker) {
        return new AddExercisePresenter(dataManager, stateController, tracker);
    }
}
