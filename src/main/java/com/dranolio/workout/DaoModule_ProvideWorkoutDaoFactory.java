/*
 * Supplies a WorkoutDao for injection. get asks the provider for a WorkoutDatabase on every call
 * and passes it to the module's provideWorkoutDao, so any reuse of the database depends on how
 * that provider is bound. A null DAO is rejected.
 */
package com.dranolio.workout;

import com.dranolio.workout.persistence.WorkoutDatabase;
import com.dranolio.workout.persistence.daos.WorkoutDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaoModule_ProvideWorkoutDaoFactory implements Factory<WorkoutDao> {
  private final DaoModule module;

  private final Provider<WorkoutDatabase> databaseProvider;

  public DaoModule_ProvideWorkoutDaoFactory(DaoModule module, Provider<WorkoutDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public WorkoutDao get() {
    return provideInstance(module, databaseProvider);
  }

  public static WorkoutDao provideInstance(DaoModule module,
      Provider<WorkoutDatabase> databaseProvider) {
    return proxyProvideWorkoutDao(module, databaseProvider.get());
  }

  public static DaoModule_ProvideWorkoutDaoFactory create(DaoModule module,
      Provider<WorkoutDatabase> databaseProvider) {
    return new DaoModule_ProvideWorkoutDaoFactory(module, databaseProvider);
  }

  public static WorkoutDao proxyProvideWorkoutDao(DaoModule instance, WorkoutDatabase database) {
    // A null WorkoutDao throws with this message instead of reaching callers.
    return Preconditions.checkNotNull(instance.provideWorkoutDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
