/*
 * Fills the injected fields of a ShoppingListActivity by implementing Dagger's MembersInjector
 * over five providers. Each call to injectMembers calls get() once on each provider and passes the
 * tracker and user manager to BaseActivity's injection helpers, then the drawer presenter and
 * update manager to NavigationActivity's helpers, and finally the presenter to this class's own
 * injectPresenter. Superclass fields are set before the activity's own field. The providers are
 * fixed at construction and reused for every instance injected.
 */
package com.dranolio.nutrition.shoppinglist;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.feature.appupdate.AppUpdateManager;
import com.dranolio.nutrition.core.BaseActivity_MembersInjector;
import com.dranolio.nutrition.navigation.DrawerPresenter;
import com.dranolio.nutrition.navigation.NavigationActivity_MembersInjector;
import com.dranolio.nutrition.shoppinglist.presenter.ShoppingListPresenter;
import com.dranolio.nutrition.tracking.InAppTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ShoppingListActivity_MembersInjector implements MembersInjector<ShoppingListActivity> {
  private final Provider<InAppTracker> trackerProvider;

  private final Provider<CoreUserManager> userManagerProvider;

  private final Provider<DrawerPresenter> drawerPresenterProvider;

  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  private final Provider<ShoppingListPresenter> presenterProvider;

  public ShoppingListActivity_MembersInjector(Provider<InAppTracker> trackerProvider,
      Provider<CoreUserManager> userManagerProvider,
      Provider<DrawerPresenter> drawerPresenterProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<ShoppingListPresenter> presenterProvider) {
    this.trackerProvider = trackerProvider;
    this.userManagerProvider = userManagerProvider;
    this.drawerPresenterProvider = drawerPresenterProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that does the same as the constructor, taking the five providers in the same
   * order.
   */
  public static MembersInjector<ShoppingListActivity> create(
      Provider<InAppTracker> trackerProvider,
      Provider<CoreUserManager> userManagerProvider,
      Provider<DrawerPresenter> drawerPresenterProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<ShoppingListPresenter> presenterProvider) {
    return new ShoppingListActivity_MembersInjector(trackerProvider, userManagerProvider, drawerPresenterProvider, appUpdateManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ShoppingListActivity instance) {
    // Fields declared on BaseActivity are set through its injector's static helpers rather than
    // assigned here, so that class owns how its fields are written.
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    NavigationActivity_MembersInjector.injectDrawerPresenter(instance, drawerPresenterProvider.get());
    NavigationActivity_MembersInjector.injectAppUpdateManager(instance, appUpdateManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes straight to the activity's presenter field, so that field must be visible from this
   * package. It can also be called on its own to set just the presenter without touching the
   * inherited fields.
   */
  public static void injectPresenter(ShoppingListActivity instance,
      ShoppingListPresenter presenter) {
    instance.presenter = presenter;
  }
}
