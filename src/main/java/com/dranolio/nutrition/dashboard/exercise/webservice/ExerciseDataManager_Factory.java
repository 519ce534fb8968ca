/*
 * Supplies ExerciseDataManager instances through Dagger's Factory interface. Each get() call takes
 * a fresh controller from the provider and builds a new manager, since nothing here keeps an
 * instance. create() wraps a provider, and newInstance() builds a manager directly from a
 * controller.
 */
package com.dranolio.nutrition.dashboard.exercise.webservice;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExerciseDataManager_Factory implements Factory<ExerciseDataManager> {
    private final Provider<ExerciseRestController> restControllerProvider;

    public ExerciseDataManager_Factory(Provider<ExerciseRestController> restControllerProvider) {
        this.restControllerProvider = restControllerProvider;
    }

    /**
     * The provider is only asked for a controller here, when a manager is requested, not when the
     * factory is built.
     */
    @Override public ExerciseDataManager get() {
        return newInstance(restControllerProvider.get());
    }

    public static ExerciseDataManager_Factory create(Provider<ExerciseRestController> restControllerProvider) {
        return new ExerciseDataManager_Factory(restControllerProvider);
    }

    public static ExerciseDataManager newInstance(ExerciseRestController restController) {
        return new ExerciseDataManager(restController);
    }
}
