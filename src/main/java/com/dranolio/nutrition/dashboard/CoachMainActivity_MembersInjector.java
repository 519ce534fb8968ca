/*
 * Fills CoachMainActivity's injected fields: two declared by BaseActivity, two by
 * NavigationActivity and the activity's own presenter. Each value is taken from its provider at
 * the moment injectMembers runs, in order from the base class down, so the activity's presenter is
 * set last and a provider that fails stops injection at that point.
 */
package com.dranolio.nutrition.dashboard;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.feature.appupdate.AppUpdateManager;
import com.dranolio.nutrition.core.BaseActivity_MembersInjector;
import com.dranolio.nutrition.navigation.DrawerPresenter;
import com.dranolio.nutrition.navigation.NavigationActivity_MembersInjector;
import com.dranolio.nutrition.tracking.InAppTracker;

import dagger.MembersInjector;

public final class CoachMainActivity_MembersInjector implements MembersInjector<CoachMainActivity> {
  private final javax.inject.Provider<InAppTracker> trackerProvider;

  private final javax.inject.Provider<CoreUserManager> userManagerProvider;

  private final javax.inject.Provider<DrawerPresenter> drawerPresenterProvider;

  private final javax.inject.Provider<AppUpdateManager> appUpdateManagerProvider;

  private final javax.inject.Provider<CoachMainPresenter> coachMainPresenterProvider;

  /**
   * The five providers are kept and resolved only when injectMembers runs, not when this injector
   * is built.
   */
  public CoachMainActivity_MembersInjector(javax.inject.Provider<InAppTracker> trackerProvider, javax.inject.Provider<CoreUserManager> userManagerProvider, javax.inject.Provider<DrawerPresenter> drawerPresenterProvider, javax.inject.Provider<AppUpdateManager> appUpdateManagerProvider, javax.inject.Provider<CoachMainPresenter> coachMainPresenterProvider) {
    this.trackerProvider = trackerProvider;
    this.userManagerProvider = userManagerProvider;
    this.drawerPresenterProvider = drawerPresenterProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.coachMainPresenterProvider = coachMainPresenterProvider;
  }

  public static MembersInjector<CoachMainActivity> create(javax.inject.Provider<InAppTracker> trackerProvider, javax.inject.Provider<CoreUserManager> userManagerProvider, javax.inject.Provider<DrawerPresenter> drawerPresenterProvider, javax.inject.Provider<AppUpdateManager> appUpdateManagerProvider, javax.inject.Provider<CoachMainPresenter> coachMainPresenterProvider) {
    return new CoachMainActivity_MembersInjector(trackerProvider, userManagerProvider, drawerPresenterProvider, appUpdateManagerProvider, coachMainPresenterProvider);
  }

  /**
   * Static so the presenter assignment can be reused without an injector instance, in the same way
   * the base class injectors are called below.
   */
  public static void injectCoachMainPresenter(CoachMainActivity instance,
      CoachMainPresenter coachMainPresenter) {
    instance.coachMainPresenter = coachMainPresenter;
  }

  @Override
  public void injectMembers(CoachMainActivity instance) {
    // Base class fields come first, then NavigationActivity's, mirroring the class hierarchy.
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    NavigationActivity_MembersInjector.injectDrawerPresenter(instance, drawerPresenterProvider.get());
    NavigationActivity_MembersInjector.injectAppUpdateManager(instance, appUpdateManagerProvider.get());
    // Assigns the package-visible coachMainPresenter field that onCreate relies on.
    injectCoachMainPresenter(instance, coachMainPresenterProvider.get());
  }
}
