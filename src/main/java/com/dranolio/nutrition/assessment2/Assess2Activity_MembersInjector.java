/*
 * Fills an Assess2Activity's injected fields from five providers. The base activity's injector
 * sets the tracker and user manager, the navigation activity's injector sets the drawer presenter
 * and update manager, and then this injector sets the presenter. Fields are set from base class to
 * subclass, and each injectMembers call asks every provider for a value.
 */
package com.dranolio.nutrition.assessment2;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.feature.appupdate.AppUpdateManager;
import com.dranolio.nutrition.core.BaseActivity_MembersInjector;
import com.dranolio.nutrition.navigation.DrawerPresenter;
import com.dranolio.nutrition.navigation.NavigationActivity_MembersInjector;
import com.dranolio.nutrition.tracking.InAppTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class Assess2Activity_MembersInjector implements MembersInjector<Assess2Activity> {
  private final Provider<InAppTracker> trackerProvider;

  private final Provider<CoreUserManager> userManagerProvider;

  private final Provider<DrawerPresenter> drawerPresenterProvider;

  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  private final Provider<Assess2Presenter> presenterProvider;

  /**
   * Providers are stored, not resolved, so nothing is obtained until injectMembers runs.
   */
  public Assess2Activity_MembersInjector(Provider<InAppTracker> trackerProvider,
      Provider<CoreUserManager> userManagerProvider, Provider<DrawerPresenter> drawerPresenterProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider, Provider<Assess2Presenter> presenterProvider) {
    this.trackerProvider = trackerProvider;
    this.userManagerProvider = userManagerProvider;
    this.drawerPresenterProvider = drawerPresenterProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Assess2Activity> create(Provider<InAppTracker> trackerProvider,
      Provider<CoreUserManager> userManagerProvider, Provider<DrawerPresenter> drawerPresenterProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider, Provider<Assess2Presenter> presenterProvider) {
    return new Assess2Activity_MembersInjector(trackerProvider, userManagerProvider, drawerPresenterProvider,
        appUpdateManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(Assess2Activity instance) {
    // Inherited fields are set through the parent injectors' static setters, so this class does
    // not repeat their assignments.
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    NavigationActivity_MembersInjector.injectDrawerPresenter(instance, drawerPresenterProvider.get());
    NavigationActivity_MembersInjector.injectAppUpdateManager(instance, appUpdateManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Sets only the presenter; injectMembers leaves the inherited fields to the parent injectors.
   */
  public static void injectPresenter(Assess2Activity instance, Assess2Presenter presenter) {
    instance.presenter = presenter;
  }
}
