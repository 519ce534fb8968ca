/*
 * Supplies a RoundDao for injection. On each get call the database provider is resolved and its
 * WorkoutDatabase is passed to the module's provideRoundDao, and a null result is refused. The
 * static helpers let other code reach the same path without holding a factory.
 */
package com.dranolio.workout;

import com.dranolio.workout.persistence.WorkoutDatabase;
import com.dranolio.workout.persistence.daos.RoundDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaoModule_ProvideRoundDaoFactory implements Factory<RoundDao> {
  private final DaoModule module;

  private final Provider<WorkoutDatabase> databaseProvider;

  public DaoModule_ProvideRoundDaoFactory(DaoModule module, Provider<WorkoutDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RoundDao get() {
    return provideInstance(module, databaseProvider);
  }

  public static RoundDao provideInstance(DaoModule module, Provider<WorkoutDatabase> databaseProvider) {
    return proxyProvideRoundDao(module, databaseProvider.get());
  }

  public static DaoModule_ProvideRoundDaoFactory create(DaoModule module, Provider<WorkoutDatabase> databaseProvider) {
    return new DaoModule_ProvideRoundDaoFactory(module, databaseProvider);
  }

  public static RoundDao proxyProvideRoundDao(DaoModule instance, WorkoutDatabase database) {
    // A null from provideRoundDao throws here with this message instead of being injected.
    return Preconditions.checkNotNull(instance.provideRoundDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
