/*
 * Fills the injected fields of CoachStartActivity from five providers. The constructor and create
 * only store the providers, and nothing is resolved until injectMembers runs. Each injectMembers
 * call takes one instance from every provider and assigns them in a fixed order. The tracker and
 * user manager come first, then the drawer presenter and app update manager, and the screen's own
 * presenter last.
 */
package com.dranolio.nutrition.purchase;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.feature.appupdate.AppUpdateManager;
import com.dranolio.nutrition.core.BaseActivity_MembersInjector;
import com.dranolio.nutrition.navigation.DrawerPresenter;
import com.dranolio.nutrition.navigation.NavigationActivity_MembersInjector;
import com.dranolio.nutrition.tracking.InAppTracker;

import dagger.MembersInjector;

public final class CoachStartActivity_MembersInjector
    implements MembersInjector<CoachStartActivity> {
  private final javax.inject.Provider<InAppTracker> trackerProvider;

  private final javax.inject.Provider<CoreUserManager> userManagerProvider;

  private final javax.inject.Provider<DrawerPresenter> drawerPresenterProvider;

  private final javax.inject.Provider<AppUpdateManager> appUpdateManagerProvider;

  /**
   * Supplies the presenter, which injectPresenter writes straight into the activity's
   * package-private field; that is why the field is not private.
   */
  private final javax.inject.Provider<CoachStartPresenter> presenterProvider;

  public CoachStartActivity_MembersInjector(
      javax.inject.Provider<InAppTracker> trackerProvider,
      javax.inject.Provider<CoreUserManager> userManagerProvider,
      javax.inject.Provider<DrawerPresenter> drawerPresenterProvider,
      javax.inject.Provider<AppUpdateManager> appUpdateManagerProvider,
      javax.inject.Provider<CoachStartPresenter> presenterProvider) {
    this.trackerProvider = trackerProvider;
    this.userManagerProvider = userManagerProvider;
    this.drawerPresenterProvider = drawerPresenterProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CoachStartActivity> create(
      javax.inject.Provider<InAppTracker> trackerProvider,
      javax.inject.Provider<CoreUserManager> userManagerProvider,
      javax.inject.Provider<DrawerPresenter> drawerPresenterProvider,
      javax.inject.Provider<AppUpdateManager> appUpdateManagerProvider,
      javax.inject.Provider<CoachStartPresenter> presenterProvider) {
    return new CoachStartActivity_MembersInjector(
        trackerProvider,
        userManagerProvider,
        drawerPresenterProvider,
        appUpdateManagerProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(CoachStartActivity instance) {
    // The parent classes' injectors set their own fields, so each layer keeps its own assignment
    // logic.
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    NavigationActivity_MembersInjector.injectDrawerPresenter(
        instance, drawerPresenterProvider.get());
    NavigationActivity_MembersInjector.injectAppUpdateManager(
        instance, appUpdateManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Takes a ready presenter instead of a provider, so the field can be set directly.
   */
  public static void injectPresenter(CoachStartActivity instance, CoachStartPresenter presenter) {
    instance.presenter = presenter;
  }
}
