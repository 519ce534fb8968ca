/*
 * Supplies AddExerciseStateController instances: create returns one shared stateless factory, kept
 * in a holder class that is loaded on first use, and each get builds a new controller through
 * newInstance.
 */
package com.dranolio.nutrition.dashboard.exercise;

import dagger.internal.Factory;

public final class AddExerciseStateController_Factory implements Factory<AddExerciseStateController> {
  @Override
  public AddExerciseStateController get() {
    return newInstance();
  }

  public static AddExerciseStateController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddExerciseStateController newInstance() {
    return new AddExerciseStateController();
  }

  private static final class InstanceHolder {
    private static final AddExerciseStateController_Factory INSTANCE = new AddExerciseStateController_Factory();
  }
}
