/*
 * Fills the injectable fields of a SettingsActivity from five providers. injectMembers fills the
 * base-activity fields first (tracker and user manager), then the navigation fields (drawer
 * presenter and update manager), then this screen's presenter. The static injectPresenter lets
 * other injection code set the presenter field alone.
 */
package com.dranolio.nutrition.settings;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.feature.appupdate.AppUpdateManager;
import com.dranolio.nutrition.core.BaseActivity_MembersInjector;
import com.dranolio.nutrition.navigation.DrawerPresenter;
import com.dranolio.nutrition.navigation.NavigationActivity_MembersInjector;
import com.dranolio.nutrition.tracking.InAppTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Stores providers rather than instances, so each injectMembers call asks every provider for a
 * value again.
 */
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<InAppTracker> trackerProvider;

  private final Provider<CoreUserManager> userManagerProvider;

  private final Provider<DrawerPresenter> drawerPresenterProvider;

  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  private final Provider<SettingsPresenter> presenterProvider;

  /**
   * The five providers are stored unchanged and must match the order create expects.
   */
  public SettingsActivity_MembersInjector(
      Provider<InAppTracker> trackerProvider,
      Provider<CoreUserManager> userManagerProvider,
      Provider<DrawerPresenter> drawerPresenterProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<SettingsPresenter> presenterProvider) {
    this.trackerProvider = trackerProvider;
    this.userManagerProvider = userManagerProvider;
    this.drawerPresenterProvider = drawerPresenterProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<InAppTracker> trackerProvider,
      Provider<CoreUserManager> userManagerProvider,
      Provider<DrawerPresenter> drawerPresenterProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<SettingsPresenter> presenterProvider) {
    return new SettingsActivity_MembersInjector(trackerProvider, userManagerProvider, drawerPresenterProvider, appUpdateManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // Superclass fields are filled before subclass fields, following the order of the class
    // hierarchy.
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    NavigationActivity_MembersInjector.injectDrawerPresenter(instance, drawerPresenterProvider.get());
    NavigationActivity_MembersInjector.injectAppUpdateManager(instance, appUpdateManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-private presenter field directly, which is why this class is in the same
   * package as the activity.
   */
  public static void injectPresenter(SettingsActivity instance, SettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
