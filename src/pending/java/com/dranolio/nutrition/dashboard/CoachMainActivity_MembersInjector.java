package com.dranolio.nutrition.dashboard;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.feature.appupdate.AppUpdateManager;
import com.dranolio.nutrition.core.BaseActivity_MembersInjector;
import com.dranolio.nutrition.navigation.DrawerPresenter;
import com.dranolio.nutrition.navigation.NavigationActivity_MembersInjector;
import com.dranolio.nutrition.tracking.InAppTracker;

import z4.a_2;

/**
 * Fills the injected fields of CoachMainActivity from five providers.
 */
public final class CoachMainActivity_MembersInjector implements a_2<CoachMainActivity> {
  private final g6.a_2<InAppTracker> trackerProvider;

  private final g6.a_2<CoreUserManager> userManagerProvider;

  private final g6.a_2<DrawerPresenter> drawerPresenterProvider;

  private final g6.a_2<AppUpdateManager> appUpdateManagerProvider;

  private final g6.a_2<CoachMainPresenter> coachMainPresenterProvider;

  public CoachMainActivity_MembersInjector(g6.a_2<InAppTracker> trackerProvider, g6.a_2<CoreUserManager> userManagerProvider, g6.a_2<DrawerPresenter> drawerPresenterProvider, g6.a_2<AppUpdateManager> appUpdateManagerProvider, g6.a_2<CoachMainPresenter> coachMainPresenterProvider) {
    this.trackerProvider = trackerProvider;
    this.userManagerProvider = userManagerProvider;
    this.drawerPresenterProvider = drawerPresenterProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.coachMainPresenterProvider = coachMainPresenterProvider;
  }

  public static a_2<CoachMainActivity> create(g6.a_2<InAppTracker> trackerProvider, g6.a_2<CoreUserManager> userManagerProvider, g6.a_2<DrawerPresenter> drawerPresenterProvider, g6.a_2<AppUpdateManager> appUpdateManagerProvider, g6.a_2<CoachMainPresenter> coachMainPresenterProvider) {
    return new CoachMainActivity_MembersInjector(trackerProvider, userManagerProvider, drawerPresenterProvider, appUpdateManagerProvider, coachMainPresenterProvider);
  }

  /**
   * Static, so the presenter can be set without holding the providers.
   */
  public static void injectCoachMainPresenter(CoachMainActivity instance,
      CoachMainPresenter coachMainPresenter) {
    instance.coachMainPresenter = coachMainPresenter;
  }

  /**
   * Base activity fields are set first, then the navigation fields, then the presenter. Each
   * provider is queried once per call.
   */
  @Override
  public void injectMembers(CoachMainActivity instance) {
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    NavigationActivity_MembersInjector.injectDrawerPresenter(instance, drawerPresenterProvider.get());
    NavigationActivity_MembersInjector.injectAppUpdateManager(instance, appUpdateManagerProvider.get());
    injectCoachMainPresenter(instance, coachMainPresenterProvider.get());
  }
}
