package com.dranolio.nutrition.purchase;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.feature.appupdate.AppUpdateManager;
import com.dranolio.nutrition.core.BaseActivity_MembersInjector;
import com.dranolio.nutrition.navigation.DrawerPresenter;
import com.dranolio.nutrition.navigation.NavigationActivity_MembersInjector;
import com.dranolio.nutrition.tracking.InAppTracker;

import z4.a_2;

/**
 * Sets the fields of a CoachStartActivity from five providers. That covers the ones it inherits
 * from the base activity and NavigationActivity, plus its own presenter.
 */
public final class CoachStartActivity_MembersInjector
    implements a_2<CoachStartActivity> {
  private final g6.a_2<InAppTracker> trackerProvider;

  private final g6.a_2<CoreUserManager> userManagerProvider;

  private final g6.a_2<DrawerPresenter> drawerPresenterProvider;

  private final g6.a_2<AppUpdateManager> appUpdateManagerProvider;

  private final g6.a_2<CoachStartPresenter> presenterProvider;

  public CoachStartActivity_MembersInjector(
      g6.a_2<InAppTracker> trackerProvider,
      g6.a_2<CoreUserManager> userManagerProvider,
      g6.a_2<DrawerPresenter> drawerPresenterProvider,
      g6.a_2<AppUpdateManager> appUpdateManagerProvider,
      g6.a_2<CoachStartPresenter> presenterProvider) {
    this.trackerProvider = trackerProvider;
    this.userManagerProvider = userManagerProvider;
    this.drawerPresenterProvider = drawerPresenterProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static a_2<CoachStartActivity> create(
      g6.a_2<InAppTracker> trackerProvider,
      g6.a_2<CoreUserManager> userManagerProvider,
      g6.a_2<DrawerPresenter> drawerPresenterProvider,
      g6.a_2<AppUpdateManager> appUpdateManagerProvider,
      g6.a_2<CoachStartPresenter> presenterProvider) {
    return new CoachStartActivity_MembersInjector(
        trackerProvider,
        userManagerProvider,
        drawerPresenterProvider,
        appUpdateManagerProvider,
        presenterProvider);
  }

  /**
   * Each provider's get() is called once per injection. Base activity fields are set first, then
   * NavigationActivity's, then presenter.
   */
  @Override
  public void injectMembers(CoachStartActivity instance) {
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    NavigationActivity_MembersInjector.injectDrawerPresenter(
        instance, drawerPresenterProvider.get());
    NavigationActivity_MembersInjector.injectAppUpdateManager(
        instance, appUpdateManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so presenter must stay non-private and the activity must stay in
   * this package.
   */
  public static void injectPresenter(CoachStartActivity instance, CoachStartPresenter presenter) {
    instance.presenter = presenter;
  }
}
