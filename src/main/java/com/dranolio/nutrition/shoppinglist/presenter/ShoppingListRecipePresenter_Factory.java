/*
 * Dagger factory for ShoppingListRecipePresenter with one provider per constructor argument. get
 * asks each provider for a value on every call and builds a new presenter each time, create only
 * stores the providers, and newInstance builds a presenter straight from ready values without
 * touching any provider.
 */
package com.dranolio.nutrition.shoppinglist.presenter;

import dagger.internal.Factory;

import com.dranolio.core.tracking.DranolioTracking;
import com.dranolio.nutrition.shoppinglist.webservice.ShoppingListDataManager;
import com.dranolio.nutrition.user.NutritionUserRepository;

import javax.inject.Provider;

public final class ShoppingListRecipePresenter_Factory implements Factory<ShoppingListRecipePresenter> {
  private final Provider<ShoppingListDataManager> dataManagerProvider;

  private final Provider<NutritionUserRepository> nutritionUserRepositoryProvider;

  private final Provider<DranolioTracking> dranolioTrackingProvider;

  public ShoppingListRecipePresenter_Factory(
      Provider<ShoppingListDataManager> dataManagerProvider,
      Provider<NutritionUserRepository> nutritionUserRepositoryProvider,
      Provider<DranolioTracking> dranolioTrackingProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.nutritionUserRepositoryProvider = nutritionUserRepositoryProvider;
    this.dranolioTrackingProvider = dranolioTrackingProvider;
  }

  @Override
  public ShoppingListRecipePresenter get() {
    // Arguments are positional and must stay in constructor order: data manager, user repository,
    // tracking.
    return new ShoppingListRecipePresenter(
        dataManagerProvider.get(),
        nutritionUserRepositoryProvider.get(),
        dranolioTrackingProvider.get());
  }

  /**
   * Nothing is resolved here; the providers are queried only when get runs.
   */
  public static ShoppingListRecipePresenter_Factory create(
      Provider<ShoppingListDataManager> dataManagerProvider,
      Provider<NutritionUserRepository> nutritionUserRepositoryProvider,
      Provider<DranolioTracking> dranolioTrackingProvider) {
    return new ShoppingListRecipePresenter_Factory(
        dataManagerProvider, nutritionUserRepositoryProvider, dranolioTrackingProvider);
  }

  public static ShoppingListRecipePresenter newInstance(
      ShoppingListDataManager dataManager,
      NutritionUserRepository nutritionUserRepository,
      DranolioTracking dranolioTracking) {
    return new ShoppingListRecipePresenter(
        dataManager, nutritionUserRepository, dranolioTracking);
  }
}
