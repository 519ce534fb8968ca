/*
 * Builds ExerciseActionController instances from a NutritionUserRepository provider. The factory
 * keeps the provider, not a repository, and each get asks it for one before constructing a new
 * controller. create and newInstance expose those two steps separately, for callers that already
 * hold a provider or a repository.
 */
package com.dranolio.nutrition.dashboard.exercise;

import com.dranolio.nutrition.user.NutritionUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExerciseActionController_Factory implements Factory<ExerciseActionController> {
  private final Provider<NutritionUserRepository> repositoryProvider;

  public ExerciseActionController_Factory(
      Provider<NutritionUserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ExerciseActionController get() {
    return newInstance(repositoryProvider.get());
  }

  public static ExerciseActionController_Factory create(
      Provider<NutritionUserRepository> repositoryProvider) {
    return new ExerciseActionController_Factory(repositoryProvider);
  }

  public static ExerciseActionController newInstance(NutritionUserRepository repository) {
    return new ExerciseActionController(repository);
  }
}
