/*
 * Sets the three injectable fields of a SettingsCoachActivity. The tracker and user manager go
 * through the shared BaseActivity_MembersInjector setters, and the presenter is assigned directly.
 * Providers are only stored at construction, and values are pulled when injectMembers runs.
 */
package com.dranolio.nutrition.settings;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.nutrition.core.BaseActivity_MembersInjector;
import com.dranolio.nutrition.tracking.InAppTracker;

public final class SettingsCoachActivity_MembersInjector implements dagger.MembersInjector<SettingsCoachActivity> {
  private final javax.inject.Provider<InAppTracker> trackerProvider;
  private final javax.inject.Provider<CoreUserManager> userManagerProvider;
  private final javax.inject.Provider<SettingsCoachPresenter> presenterProvider;

  public SettingsCoachActivity_MembersInjector(
      javax.inject.Provider<InAppTracker> trackerProvider,
      javax.inject.Provider<CoreUserManager> userManagerProvider,
      javax.inject.Provider<SettingsCoachPresenter> presenterProvider) {
    this.trackerProvider = trackerProvider;
    this.userManagerProvider = userManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<SettingsCoachActivity> create(
      javax.inject.Provider<InAppTracker> trackerProvider,
      javax.inject.Provider<CoreUserManager> userManagerProvider,
      javax.inject.Provider<SettingsCoachPresenter> presenterProvider) {
    return new SettingsCoachActivity_MembersInjector(
        trackerProvider,
        userManagerProvider,
        presenterProvider);
  }

  /**
   * Calls get on each provider once per injection. SettingsCoachPresenter_Factory.get builds a new
   * presenter on every call, so when it backs presenterProvider each injected activity gets its
   * own presenter.
   */
  public void injectMembers(SettingsCoachActivity instance) {
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static setter for a caller that already has a presenter. It relies on the activity's presenter
   * field being package-visible.
   */
  public static void injectPresenter(
      SettingsCoachActivity instance, SettingsCoachPresenter presenter) {
    instance.presenter = presenter;
  }
}
