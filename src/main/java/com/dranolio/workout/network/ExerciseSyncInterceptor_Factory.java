package com.dranolio.workout.network;

import com.dranolio.workout.persistence.daos.ETagDao;
import com.dranolio.workout.usecase.RefreshExercises;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.Lazy;
import javax.inject.Provider;

public final class ExerciseSyncInterceptor_Factory implements Factory<ExerciseSyncInterceptor> {
  private final Provider<ETagDao> eTagDaoProvider;

  private final Provider<RefreshExercises> refreshExercisesProvider;

  public ExerciseSyncInterceptor_Factory(
      Provider<ETagDao> eTagDaoProvider, Provider<RefreshExercises> refreshExercisesProvider) {
    this.eTagDaoProvider = eTagDaoProvider;
    this.refreshExercisesProvider = refreshExercisesProvider;
  }

  @Override
  public ExerciseSyncInterceptor get() {
    return provideInstance(eTagDaoProvider, refreshExercisesProvider);
  }

  /**
   * Neither provider has get() called on it here. Each is passed through DoubleCheck.lazy, and the
   * interceptor receives the results rather than a resolved ETagDao or RefreshExercises.
   */
  public static ExerciseSyncInterceptor provideInstance(
      Provider<ETagDao> eTagDaoProvider, Provider<RefreshExercises> refreshExercisesProvider) {
    return new ExerciseSyncInterceptor(
        DoubleCheck.lazy(eTagDaoProvider), DoubleCheck.lazy(refreshExercisesProvider));
  }

  public static ExerciseSyncInterceptor_Factory create(
      Provider<ETagDao> eTagDaoProvider, Provider<RefreshExercises> refreshExercisesProvider) {
    return new ExerciseSyncInterceptor_Factory(eTagDaoProvider, refreshExercisesProvider);
  }

  /**
   * This takes the Lazy values directly, for callers that already hold them instead of providers.
   */
  public static ExerciseSyncInterceptor newExerciseSyncInterceptor(
      Lazy<ETagDao> eTagDao, Lazy<RefreshExercises> refreshExercises) {
    return new ExerciseSyncInterceptor(eTagDao, refreshExercises);
  }
}
