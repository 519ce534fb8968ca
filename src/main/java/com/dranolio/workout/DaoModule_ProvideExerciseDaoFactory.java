/*
 * Supplies an ExerciseDao for injection. Each get call asks the database provider for a
 * WorkoutDatabase and hands it to the module's provideExerciseDao, rejecting a null result.
 * Nothing is cached here, so the module is called again on every request.
 */
package com.dranolio.workout;

import com.dranolio.workout.persistence.WorkoutDatabase;
import com.dranolio.workout.persistence.daos.ExerciseDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaoModule_ProvideExerciseDaoFactory implements Factory<ExerciseDao> {
  private final DaoModule module;

  private final Provider<WorkoutDatabase> databaseProvider;

  public DaoModule_ProvideExerciseDaoFactory(DaoModule module, Provider<WorkoutDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ExerciseDao get() {
    return provideInstance(module, databaseProvider);
  }

  public static ExerciseDao provideInstance(DaoModule module,
      Provider<WorkoutDatabase> databaseProvider) {
    return proxyProvideExerciseDao(module, databaseProvider.get());
  }

  public static DaoModule_ProvideExerciseDaoFactory create(DaoModule module,
      Provider<WorkoutDatabase> databaseProvider) {
    return new DaoModule_ProvideExerciseDaoFactory(module, databaseProvider);
  }

  public static ExerciseDao proxyProvideExerciseDao(DaoModule instance, WorkoutDatabase database) {
    // A null ExerciseDao throws with this message rather than reaching an injection site.
    return Preconditions.checkNotNull(instance.provideExerciseDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
