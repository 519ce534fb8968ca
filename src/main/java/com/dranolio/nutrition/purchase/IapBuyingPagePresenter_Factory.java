/*
 * Builds IapBuyingPagePresenter objects from a provider of NutritionUserRepository.
 */
package com.dranolio.nutrition.purchase;

import dagger.internal.Factory;

import com.dranolio.nutrition.user.NutritionUserRepository;

import javax.inject.Provider;

public final class IapBuyingPagePresenter_Factory implements Factory<IapBuyingPagePresenter> {
  private final Provider<NutritionUserRepository> nutritionUserRepositoryProvider;

  public IapBuyingPagePresenter_Factory(
      Provider<NutritionUserRepository> nutritionUserRepositoryProvider) {
    this.nutritionUserRepositoryProvider = nutritionUserRepositoryProvider;
  }

  /**
   * Asks the provider for a repository on each call and wraps it in a new presenter, so every
   * get() returns a new instance.
   */
  @Override
  public IapBuyingPagePresenter get() {
    return newInstance(nutritionUserRepositoryProvider.get());
  }

  public static IapBuyingPagePresenter_Factory create(
      Provider<NutritionUserRepository> nutritionUserRepositoryProvider) {
    return new IapBuyingPagePresenter_Factory(nutritionUserRepositoryProvider);
  }

  /**
   * Creates a presenter from a repository already in hand, without going through any provider.
   */
  public static IapBuyingPagePresenter newInstance(
      NutritionUserRepository nutritionUserRepository) {
    return new IapBuyingPagePresenter(nutritionUserRepository);
  }
}
