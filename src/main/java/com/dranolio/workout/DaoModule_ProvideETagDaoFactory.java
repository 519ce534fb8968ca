/*
 * Supplies an ETagDao for injection. Each get call fetches the WorkoutDatabase from its provider
 * and passes it to the module's provideETagDao, which must not return null. The static create,
 * provideInstance and proxy methods follow the same path without needing a factory instance.
 */
package com.dranolio.workout;

import com.dranolio.workout.persistence.WorkoutDatabase;
import com.dranolio.workout.persistence.daos.ETagDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaoModule_ProvideETagDaoFactory implements Factory<ETagDao> {
  private final DaoModule module;

  private final Provider<WorkoutDatabase> databaseProvider;

  public DaoModule_ProvideETagDaoFactory(DaoModule module, Provider<WorkoutDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ETagDao get() {
    return provideInstance(module, databaseProvider);
  }

  public static ETagDao provideInstance(DaoModule module, Provider<WorkoutDatabase> databaseProvider) {
    return proxyProvideETagDao(module, databaseProvider.get());
  }

  public static DaoModule_ProvideETagDaoFactory create(DaoModule module, Provider<WorkoutDatabase> databaseProvider) {
    return new DaoModule_ProvideETagDaoFactory(module, databaseProvider);
  }

  public static ETagDao proxyProvideETagDao(DaoModule instance, WorkoutDatabase database) {
    // A null from provideETagDao throws with this message instead of being injected.
    return Preconditions.checkNotNull(instance.provideETagDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
