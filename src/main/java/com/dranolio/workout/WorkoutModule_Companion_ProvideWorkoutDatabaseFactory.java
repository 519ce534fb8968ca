/*
 * Supplies a WorkoutDatabase for injection. get obtains a Context from its provider and passes it
 * to the companion module's provideWorkoutDatabase, refusing a null result. No caching happens
 * here, so each get call asks the module again; whether one database is shared depends on how this
 * factory is wrapped.
 */
package com.dranolio.workout;

import android.content.Context;

import com.dranolio.workout.persistence.WorkoutDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WorkoutModule_Companion_ProvideWorkoutDatabaseFactory implements Factory<WorkoutDatabase> {
  private final WorkoutModule.Companion module;

  private final Provider<Context> contextProvider;

  public WorkoutModule_Companion_ProvideWorkoutDatabaseFactory(
      WorkoutModule.Companion module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkoutDatabase get() {
    return provideInstance(module, contextProvider);
  }

  public static WorkoutDatabase provideInstance(WorkoutModule.Companion module, Provider<Context> contextProvider) {
    return proxyProvideWorkoutDatabase(module, contextProvider.get());
  }

  public static WorkoutModule_Companion_ProvideWorkoutDatabaseFactory create(
      WorkoutModule.Companion module, Provider<Context> contextProvider) {
    return new WorkoutModule_Companion_ProvideWorkoutDatabaseFactory(module, contextProvider);
  }

  public static WorkoutDatabase proxyProvideWorkoutDatabase(WorkoutModule.Companion instance,
      Context context) {
    // A null database throws with this message rather than reaching an injection site.
    return Preconditions.checkNotNull(instance.provideWorkoutDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
