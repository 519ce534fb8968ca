/*
 * Fills the injectable fields of a SettingsFoodActivity from three stored providers. injectMembers
 * first sets the tracker and user manager fields of the base activity through the base class's
 * injector, and then sets the presenter field. Each injection calls get() once on every provider.
 * Whether instances are shared therefore depends on how those providers are scoped.
 */
package com.dranolio.nutrition.settings;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.nutrition.core.BaseActivity_MembersInjector;
import com.dranolio.nutrition.tracking.InAppTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingsFoodActivity_MembersInjector implements MembersInjector<SettingsFoodActivity> {
  private final Provider<InAppTracker> trackerProvider;

  private final Provider<CoreUserManager> userManagerProvider;

  private final Provider<SettingsFoodPresenter> presenterProvider;

  public SettingsFoodActivity_MembersInjector(Provider<InAppTracker> trackerProvider,
      Provider<CoreUserManager> userManagerProvider,
      Provider<SettingsFoodPresenter> presenterProvider) {
    this.trackerProvider = trackerProvider;
    this.userManagerProvider = userManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<SettingsFoodActivity> create(
      Provider<InAppTracker> trackerProvider,
      Provider<CoreUserManager> userManagerProvider,
      Provider<SettingsFoodPresenter> presenterProvider) {
    return new SettingsFoodActivity_MembersInjector(trackerProvider, userManagerProvider, presenterProvider);
  }

  /**
   * Assigns the field directly, which works only because the field is package-private; making it
   * private would break this helper.
   */
  public static void injectPresenter(SettingsFoodActivity instance,
      SettingsFoodPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(SettingsFoodActivity instance) {
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    SettingsFoodActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
