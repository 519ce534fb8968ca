/*
 * Dagger factory for ShoppingListPresenter. It holds one provider per constructor argument, and
 * get asks each provider for a value on every call, so every call builds a new presenter; whether
 * the dependencies themselves are shared depends on how the providers are scoped. create only
 * wraps the providers, while newInstance takes ready values and skips the providers entirely.
 */
package com.dranolio.nutrition.shoppinglist.presenter;

import dagger.internal.Factory;

import com.dranolio.nutrition.InlineErrorPresenter;
import com.dranolio.nutrition.InlineLoadingPresenter;
import com.dranolio.nutrition.data.NutritionDataBase;
import com.dranolio.nutrition.shoppinglist.webservice.ShoppingListDataManager;
import com.dranolio.nutrition.user.NutritionUserRepository;

import javax.inject.Provider;

public final class ShoppingListPresenter_Factory implements Factory<ShoppingListPresenter> {
  private final Provider<ShoppingListDataManager> dataManagerProvider;

  private final Provider<NutritionUserRepository> nutritionUserRepositoryProvider;

  private final Provider<InlineErrorPresenter> errorPresenterProvider;

  private final Provider<InlineLoadingPresenter> loadingPresenterProvider;

  private final Provider<NutritionDataBase> dataBaseProvider;

  public ShoppingListPresenter_Factory(
      Provider<ShoppingListDataManager> dataManagerProvider,
      Provider<NutritionUserRepository> nutritionUserRepositoryProvider,
      Provider<InlineErrorPresenter> errorPresenterProvider,
      Provider<InlineLoadingPresenter> loadingPresenterProvider,
      Provider<NutritionDataBase> dataBaseProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.nutritionUserRepositoryProvider = nutritionUserRepositoryProvider;
    this.errorPresenterProvider = errorPresenterProvider;
    this.loadingPresenterProvider = loadingPresenterProvider;
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public ShoppingListPresenter get() {
    // Providers are queried in constructor order: data manager, user repository, error presenter,
    // loading presenter, database. The arguments are positional, so this order must match the
    // constructor.
    return new ShoppingListPresenter(
        dataManagerProvider.get(),
        nutritionUserRepositoryProvider.get(),
        errorPresenterProvider.get(),
        loadingPresenterProvider.get(),
        dataBaseProvider.get());
  }

  /**
   * Static entry point that only stores the five providers; nothing is resolved until get is
   * called.
   */
  public static ShoppingListPresenter_Factory create(
      Provider<ShoppingListDataManager> dataManagerProvider,
      Provider<NutritionUserRepository> nutritionUserRepositoryProvider,
      Provider<InlineErrorPresenter> errorPresenterProvider,
      Provider<InlineLoadingPresenter> loadingPresenterProvider,
      Provider<NutritionDataBase> dataBaseProvider) {
    return new ShoppingListPresenter_Factory(
        dataManagerProvider,
        nutritionUserRepositoryProvider,
        errorPresenterProvider,
        loadingPresenterProvider,
        dataBaseProvider);
  }

  /**
   * Builds a presenter directly from the given values, with no provider involved.
   */
  public static ShoppingListPresenter newInstance(
      ShoppingListDataManager dataManager,
      NutritionUserRepository nutritionUserRepository,
      InlineErrorPresenter errorPresenter,
      InlineLoadingPresenter loadingPresenter,
      NutritionDataBase dataBase) {
    return new ShoppingListPresenter(
        dataManager, nutritionUserRepository, errorPresenter, loadingPresenter, dataBase);
  }
}
