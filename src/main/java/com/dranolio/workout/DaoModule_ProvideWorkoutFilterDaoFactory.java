/*
 * Supplies a WorkoutFilterDao for injection. Each get call resolves the WorkoutDatabase provider
 * and delegates to the module's provideWorkoutFilterDao, refusing a null result. The constructor
 * and create only store the module and the provider, so the database is not requested until the
 * first get.
 */
package com.dranolio.workout;

import com.dranolio.workout.persistence.WorkoutDatabase;
import com.dranolio.workout.persistence.daos.WorkoutFilterDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaoModule_ProvideWorkoutFilterDaoFactory implements Factory<WorkoutFilterDao> {
  private final DaoModule module;

  private final Provider<WorkoutDatabase> databaseProvider;

  public DaoModule_ProvideWorkoutFilterDaoFactory(DaoModule module,
      Provider<WorkoutDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public WorkoutFilterDao get() {
    return provideInstance(module, databaseProvider);
  }

  public static WorkoutFilterDao provideInstance(DaoModule module,
      Provider<WorkoutDatabase> databaseProvider) {
    return proxyProvideWorkoutFilterDao(module, databaseProvider.get());
  }

  public static DaoModule_ProvideWorkoutFilterDaoFactory create(DaoModule module,
      Provider<WorkoutDatabase> databaseProvider) {
    return new DaoModule_ProvideWorkoutFilterDaoFactory(module, databaseProvider);
  }

  public static WorkoutFilterDao proxyProvideWorkoutFilterDao(DaoModule instance,
      WorkoutDatabase database) {
    // provideWorkoutFilterDao may not return null; a null result throws with this message rather
    // than being injected.
    return Preconditions.checkNotNull(instance.provideWorkoutFilterDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
