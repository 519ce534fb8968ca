/*
 * Supplies a RecommendedWorkoutDao for injection. get resolves the WorkoutDatabase provider on
 * each call, then delegates to the module's provideRecommendedWorkoutDao and checks that the
 * result is not null. create only stores the module and the provider; no DAO is built until get
 * runs.
 */
package com.dranolio.workout;

import com.dranolio.workout.persistence.WorkoutDatabase;
import com.dranolio.workout.persistence.daos.RecommendedWorkoutDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaoModule_ProvideRecommendedWorkoutDaoFactory implements Factory<RecommendedWorkoutDao> {
  private final DaoModule module;

  private final Provider<WorkoutDatabase> databaseProvider;

  public DaoModule_ProvideRecommendedWorkoutDaoFactory(DaoModule module,
      Provider<WorkoutDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RecommendedWorkoutDao get() {
    return provideInstance(module, databaseProvider);
  }

  public static RecommendedWorkoutDao provideInstance(DaoModule module,
      Provider<WorkoutDatabase> databaseProvider) {
    return proxyProvideRecommendedWorkoutDao(module, databaseProvider.get());
  }

  public static DaoModule_ProvideRecommendedWorkoutDaoFactory create(DaoModule module,
      Provider<WorkoutDatabase> databaseProvider) {
    return new DaoModule_ProvideRecommendedWorkoutDaoFactory(module, databaseProvider);
  }

  public static RecommendedWorkoutDao proxyProvideRecommendedWorkoutDao(DaoModule instance,
      WorkoutDatabase database) {
    // The module method must return a non-null DAO; a null result throws with this message.
    return Preconditions.checkNotNull(instance.provideRecommendedWorkoutDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
