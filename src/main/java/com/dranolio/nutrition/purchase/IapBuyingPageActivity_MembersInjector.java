/*
 * Fills the dependency fields of IapBuyingPageActivity from six providers. injectMembers first
 * sets the fields of the base activity and the navigation activity through their own injector
 * helpers. It then sets the two presenter fields through this class's static helpers, which write
 * the package-visible fields directly. The activity's time tracker is not among them, since the
 * activity creates it itself on resume.
 */
package com.dranolio.nutrition.purchase;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.feature.appupdate.AppUpdateManager;
import com.dranolio.nutrition.core.BaseActivity_MembersInjector;
import com.dranolio.nutrition.navigation.DrawerPresenter;
import com.dranolio.nutrition.navigation.NavigationActivity_MembersInjector;
import com.dranolio.nutrition.tracking.InAppTracker;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class IapBuyingPageActivity_MembersInjector implements MembersInjector<IapBuyingPageActivity> {
  private final Provider<InAppTracker> trackerProvider;

  private final Provider<CoreUserManager> userManagerProvider;

  private final Provider<DrawerPresenter> drawerPresenterProvider;

  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  private final Provider<IabButtonPresenter> buttonPresenterProvider;

  private final Provider<IapBuyingPagePresenter> presenterProvider;

  /**
   * Only stores the providers; nothing is requested from them until injectMembers runs.
   */
  public IapBuyingPageActivity_MembersInjector(
      Provider<InAppTracker> trackerProvider,
      Provider<CoreUserManager> userManagerProvider,
      Provider<DrawerPresenter> drawerPresenterProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<IabButtonPresenter> buttonPresenterProvider,
      Provider<IapBuyingPagePresenter> presenterProvider) {
    this.trackerProvider = trackerProvider;
    this.userManagerProvider = userManagerProvider;
    this.drawerPresenterProvider = drawerPresenterProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.buttonPresenterProvider = buttonPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector.
   */
  public static MembersInjector<IapBuyingPageActivity> create(
      Provider<InAppTracker> trackerProvider,
      Provider<CoreUserManager> userManagerProvider,
      Provider<DrawerPresenter> drawerPresenterProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<IabButtonPresenter> buttonPresenterProvider,
      Provider<IapBuyingPagePresenter> presenterProvider) {
    return new IapBuyingPageActivity_MembersInjector(trackerProvider, userManagerProvider, drawerPresenterProvider, appUpdateManagerProvider, buttonPresenterProvider, presenterProvider);
  }

  /**
   * Calls get() on every provider each time it runs, so whether two activities share an instance
   * depends on how each provider is scoped. The order is base activity fields, then navigation
   * fields, then this activity's presenters.
   */
  public void injectMembers(IapBuyingPageActivity instance) {
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());

    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());

    NavigationActivity_MembersInjector.injectDrawerPresenter(instance, drawerPresenterProvider.get());

    NavigationActivity_MembersInjector.injectAppUpdateManager(instance, appUpdateManagerProvider.get());

    IapBuyingPageActivity_MembersInjector.injectButtonPresenter(instance, buttonPresenterProvider.get());

    IapBuyingPageActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field with no null check; because the field is package-private, this helper has to
   * sit in the activity's package.
   */
  public static void injectButtonPresenter(IapBuyingPageActivity instance,
      IabButtonPresenter buttonPresenter) {
    instance.buttonPresenter = buttonPresenter;
  }

  /**
   * Works like injectButtonPresenter, but for the page presenter.
   */
  public static void injectPresenter(IapBuyingPageActivity instance,
      IapBuyingPagePresenter presenter) {
    instance.presenter = presenter;
  }
}
