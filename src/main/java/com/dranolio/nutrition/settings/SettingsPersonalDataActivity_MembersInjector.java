/*
 * Fills the injected fields of a SettingsPersonalDataActivity from three providers. The tracker
 * and user manager go through BaseActivity_MembersInjector's static setters, and the presenter is
 * written here. create and the constructor only store the providers, so nothing is fetched until
 * injectMembers runs.
 */
package com.dranolio.nutrition.settings;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.nutrition.core.BaseActivity_MembersInjector;
import com.dranolio.nutrition.tracking.InAppTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsPersonalDataActivity_MembersInjector implements MembersInjector<SettingsPersonalDataActivity> {
  private final Provider<InAppTracker> trackerProvider;
  private final Provider<CoreUserManager> userManagerProvider;
  private final Provider<SettingsPersonalDataPresenter> presenterProvider;

  public SettingsPersonalDataActivity_MembersInjector(
      Provider<InAppTracker> trackerProvider,
      Provider<CoreUserManager> userManagerProvider,
      Provider<SettingsPersonalDataPresenter> presenterProvider) {
    this.trackerProvider = trackerProvider;
    this.userManagerProvider = userManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsPersonalDataActivity> create(
      Provider<InAppTracker> trackerProvider, Provider<CoreUserManager> userManagerProvider, Provider<SettingsPersonalDataPresenter> presenterProvider) {
    return new SettingsPersonalDataActivity_MembersInjector(
        trackerProvider, userManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SettingsPersonalDataActivity instance) {
    // Each provider's get is called once per injection, base-class fields first and the presenter
    // last; whether that yields a new or a shared object depends on how each provider was bound.
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the activity's presenter field directly, so that field cannot be private; being
   * static, it can be called without an injector instance.
   */
  public static void injectPresenter(
      SettingsPersonalDataActivity instance, SettingsPersonalDataPresenter presenter) {
    instance.presenter = presenter;
  }
}
