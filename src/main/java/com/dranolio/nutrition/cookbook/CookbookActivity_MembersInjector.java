/*
 * Fills the injectable fields of a CookbookActivity from eight providers. The constructor, or
 * create, only stores the providers. Each injectMembers call takes one value from every provider
 * and writes it into the activity. Inherited fields go first, through the BaseActivity and
 * NavigationActivity injectors, and the four cookbook fields follow through the static setters
 * here. Each call asks every provider again, so whether two activities share an instance is up to
 * the provider, not this class.
 */
package com.dranolio.nutrition.cookbook;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.feature.appupdate.AppUpdateManager;
import com.dranolio.nutrition.core.BaseActivity_MembersInjector;
import com.dranolio.nutrition.navigation.DrawerPresenter;
import com.dranolio.nutrition.navigation.NavigationActivity_MembersInjector;
import com.dranolio.nutrition.shoppinglist.common.AddToShoppingListPresenterFactory;
import com.dranolio.nutrition.shoppinglist.common.UndoAddToShoppingListMvp;
import com.dranolio.nutrition.tracking.InAppTracker;
import com.dranolio.nutrition.user.NutritionUserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CookbookActivity_MembersInjector implements MembersInjector<CookbookActivity> {
  /**
   * One provider per injected field. None are read until injectMembers runs, so building the
   * injector does not resolve any dependency.
   */
  private final Provider<InAppTracker> trackerProvider;

  private final Provider<CoreUserManager> userManagerProvider;

  private final Provider<DrawerPresenter> drawerPresenterProvider;

  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  private final Provider<CookbookMvp.Presenter> presenterProvider;

  private final Provider<UndoAddToShoppingListMvp.Presenter> undoSlPresenterProvider;

  private final Provider<AddToShoppingListPresenterFactory> addSlPresenterFactoryProvider;

  private final Provider<NutritionUserRepository> userDataProvider;

  public CookbookActivity_MembersInjector(
      Provider<InAppTracker> trackerProvider,
      Provider<CoreUserManager> userManagerProvider,
      Provider<DrawerPresenter> drawerPresenterProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<CookbookMvp.Presenter> presenterProvider,
      Provider<UndoAddToShoppingListMvp.Presenter> undoSlPresenterProvider,
      Provider<AddToShoppingListPresenterFactory> addSlPresenterFactoryProvider,
      Provider<NutritionUserRepository> userDataProvider) {
    this.trackerProvider = trackerProvider;
    this.userManagerProvider = userManagerProvider;
    this.drawerPresenterProvider = drawerPresenterProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.presenterProvider = presenterProvider;
    this.undoSlPresenterProvider = undoSlPresenterProvider;
    this.addSlPresenterFactoryProvider = addSlPresenterFactoryProvider;
    this.userDataProvider = userDataProvider;
  }

  /**
   * Static entry point that creates a new injector holding the eight providers. The argument order
   * must match the constructor's, because all the parameters are Providers and a swap of two with
   * the same type would not be caught.
   */
  public static MembersInjector<CookbookActivity> create(
      Provider<InAppTracker> trackerProvider,
      Provider<CoreUserManager> userManagerProvider,
      Provider<DrawerPresenter> drawerPresenterProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<CookbookMvp.Presenter> presenterProvider,
      Provider<UndoAddToShoppingListMvp.Presenter> undoSlPresenterProvider,
      Provider<AddToShoppingListPresenterFactory> addSlPresenterFactoryProvider,
      Provider<NutritionUserRepository> userDataProvider) {
    return new CookbookActivity_MembersInjector(trackerProvider, userManagerProvider, drawerPresenterProvider, appUpdateManagerProvider, presenterProvider, undoSlPresenterProvider, addSlPresenterFactoryProvider, userDataProvider);
  }

  /**
   * The static setters write the activity's non-private fields directly. Callers that already hold
   * a value can use them without going through a provider.
   */
  public static void injectAddSlPresenterFactory(CookbookActivity instance,
      AddToShoppingListPresenterFactory addSlPresenterFactory) {
    instance.addSlPresenterFactory = addSlPresenterFactory;
  }

  public static void injectPresenter(CookbookActivity instance, CookbookMvp.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUndoSlPresenter(CookbookActivity instance,
      UndoAddToShoppingListMvp.Presenter undoSlPresenter) {
    instance.undoSlPresenter = undoSlPresenter;
  }

  public static void injectUserData(CookbookActivity instance, NutritionUserRepository userData) {
    instance.userData = userData;
  }

  @Override
  public void injectMembers(CookbookActivity instance) {
    // Inherited members come first, through the superclasses' injectors, so the tracker and user
    // manager are set before the cookbook-specific fields.
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    NavigationActivity_MembersInjector.injectDrawerPresenter(instance, drawerPresenterProvider.get());
    NavigationActivity_MembersInjector.injectAppUpdateManager(instance, appUpdateManagerProvider.get());
    // Each get() here may build a new object or return a shared one, depending on how the provider
    // is scoped.
    injectPresenter(instance, presenterProvider.get());
    injectUndoSlPresenter(instance, undoSlPresenterProvider.get());
    injectAddSlPresenterFactory(instance, addSlPresenterFactoryProvider.get());
    injectUserData(instance, userDataProvider.get());
  }
}
