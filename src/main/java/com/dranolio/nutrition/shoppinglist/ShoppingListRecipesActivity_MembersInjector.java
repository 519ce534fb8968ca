/*
 * Fills a ShoppingListRecipesActivity's injected fields from three Providers: the tracker and user
 * manager through BaseActivity's injector, then the presenter through injectPresenter. Each
 * injectMembers call asks every provider for one value.
 */
package com.dranolio.nutrition.shoppinglist;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.nutrition.core.BaseActivity_MembersInjector;
import com.dranolio.nutrition.shoppinglist.presenter.ShoppingListRecipePresenter;
import com.dranolio.nutrition.tracking.InAppTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ShoppingListRecipesActivity_MembersInjector implements MembersInjector<ShoppingListRecipesActivity> {
  private final Provider<InAppTracker> trackerProvider;

  private final Provider<CoreUserManager> userManagerProvider;

  /**
   * Supplies the value written into the activity's package-private presenter field.
   */
  private final Provider<ShoppingListRecipePresenter> presenterProvider;

  public ShoppingListRecipesActivity_MembersInjector(Provider<InAppTracker> trackerProvider, Provider<CoreUserManager> userManagerProvider, Provider<ShoppingListRecipePresenter> presenterProvider) {
    this.trackerProvider = trackerProvider;
    this.userManagerProvider = userManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShoppingListRecipesActivity> create(Provider<InAppTracker> trackerProvider, Provider<CoreUserManager> userManagerProvider, Provider<ShoppingListRecipePresenter> presenterProvider) {
    return new ShoppingListRecipesActivity_MembersInjector(trackerProvider, userManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ShoppingListRecipesActivity instance) {
    // Base-class fields are filled before the activity's own presenter.
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, which needs presenter to be visible from this package.
   */
  public static void injectPresenter(ShoppingListRecipesActivity instance,
      ShoppingListRecipePresenter presenter) {
    instance.presenter = presenter;
  }
}
