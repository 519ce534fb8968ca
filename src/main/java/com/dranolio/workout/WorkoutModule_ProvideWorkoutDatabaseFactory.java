/*
 * Supplies a WorkoutDatabase to the Dagger graph. get() takes a Context from the provider and
 * passes it to WorkoutModule.provideWorkoutDatabase, and a null result is refused.
 */
package com.dranolio.workout;

import android.content.Context;

import com.dranolio.workout.persistence.WorkoutDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WorkoutModule_ProvideWorkoutDatabaseFactory implements Factory<WorkoutDatabase> {
  private final Provider<Context> contextProvider;

  public WorkoutModule_ProvideWorkoutDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkoutDatabase get() {
    // Each call resolves the Context again and calls the module method again, because this factory
    // caches nothing.
    return provideInstance(contextProvider);
  }

  public static WorkoutDatabase provideInstance(Provider<Context> contextProvider) {
    return proxyProvideWorkoutDatabase(contextProvider.get());
  }

  public static WorkoutModule_ProvideWorkoutDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new WorkoutModule_ProvideWorkoutDatabaseFactory(contextProvider);
  }

  public static WorkoutDatabase proxyProvideWorkoutDatabase(Context context) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // method returns null.
    return Preconditions.checkNotNull(WorkoutModule.provideWorkoutDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
