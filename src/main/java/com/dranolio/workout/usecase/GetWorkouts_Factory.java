/*
 * Builds GetWorkouts objects from a WorkoutDao, a WorkoutFilterDao and a RefreshWorkouts, each
 * reached through its own Provider. The factory holds only the three providers. get delegates to
 * provideInstance, create wraps a provider set in a new factory, and newGetWorkouts constructs
 * from dependencies already in hand.
 */
package com.dranolio.workout.usecase;

import com.dranolio.workout.persistence.daos.WorkoutDao;
import com.dranolio.workout.persistence.daos.WorkoutFilterDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetWorkouts_Factory implements Factory<GetWorkouts> {
  private final Provider<WorkoutDao> workoutDaoProvider;

  private final Provider<WorkoutFilterDao> filterDaoProvider;

  private final Provider<RefreshWorkouts> refreshWorkoutsProvider;

  public GetWorkouts_Factory(Provider<WorkoutDao> workoutDaoProvider,
      Provider<WorkoutFilterDao> filterDaoProvider,
      Provider<RefreshWorkouts> refreshWorkoutsProvider) {
    this.workoutDaoProvider = workoutDaoProvider;
    this.filterDaoProvider = filterDaoProvider;
    this.refreshWorkoutsProvider = refreshWorkoutsProvider;
  }

  @Override
  public GetWorkouts get() {
    return provideInstance(workoutDaoProvider, filterDaoProvider, refreshWorkoutsProvider);
  }

  public static GetWorkouts provideInstance(Provider<WorkoutDao> workoutDaoProvider,
      Provider<WorkoutFilterDao> filterDaoProvider,
      Provider<RefreshWorkouts> refreshWorkoutsProvider) {
    // All three providers are asked for a value on each call, in the order workout DAO, filter
    // DAO, refresher, which is also the constructor's parameter order; swapping the two DAO
    // arguments would not compile because their types differ.
    return new GetWorkouts(workoutDaoProvider.get(), filterDaoProvider.get(), refreshWorkoutsProvider.get());
  }

  public static GetWorkouts_Factory create(Provider<WorkoutDao> workoutDaoProvider,
      Provider<WorkoutFilterDao> filterDaoProvider,
      Provider<RefreshWorkouts> refreshWorkoutsProvider) {
    return new GetWorkouts_Factory(workoutDaoProvider, filterDaoProvider, refreshWorkoutsProvider);
  }

  public static GetWorkouts newGetWorkouts(WorkoutDao workoutDao, WorkoutFilterDao filterDao,
      RefreshWorkouts refreshWorkouts) {
    return new GetWorkouts(workoutDao, filterDao, refreshWorkouts);
  }
}
