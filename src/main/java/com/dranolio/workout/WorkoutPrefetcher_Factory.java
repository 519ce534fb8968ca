/*
 * Builds WorkoutPrefetcher objects, which need no dependencies. create() returns one shared
 * factory, while each get() still builds a new WorkoutPrefetcher.
 */
package com.dranolio.workout;

import dagger.internal.Factory;
public final class WorkoutPrefetcher_Factory implements Factory<WorkoutPrefetcher> {
  /**
   * The factory holds no state, so this single instance serves every create() call.
   */
  private static final WorkoutPrefetcher_Factory INSTANCE = new WorkoutPrefetcher_Factory();

  @Override
  public WorkoutPrefetcher get() {
    return provideInstance();
  }

  public static WorkoutPrefetcher provideInstance() {
    return new WorkoutPrefetcher();
  }

  public static WorkoutPrefetcher_Factory create() {
    return INSTANCE;
  }

  public static WorkoutPrefetcher newWorkoutPrefetcher() {
    return new WorkoutPrefetcher();
  }
}
