/*
 * Fills a SettingsAssessmentActivity from three providers: the base-activity tracker and user
 * manager, then an Assess2Presenter for its presenter field. A value is requested from each
 * provider on every injectMembers call.
 */
package com.dranolio.nutrition.settings;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.nutrition.assessment2.Assess2Presenter;
import com.dranolio.nutrition.core.BaseActivity_MembersInjector;
import com.dranolio.nutrition.tracking.InAppTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingsAssessmentActivity_MembersInjector implements MembersInjector<SettingsAssessmentActivity> {
  private final Provider<InAppTracker> trackerProvider;

  private final Provider<CoreUserManager> userManagerProvider;

  private final Provider<Assess2Presenter> presenterProvider;

  public SettingsAssessmentActivity_MembersInjector(
      Provider<InAppTracker> trackerProvider,
      Provider<CoreUserManager> userManagerProvider,
      Provider<Assess2Presenter> presenterProvider) {
    this.trackerProvider = trackerProvider;
    this.userManagerProvider = userManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsAssessmentActivity> create(
      Provider<InAppTracker> trackerProvider,
      Provider<CoreUserManager> userManagerProvider,
      Provider<Assess2Presenter> presenterProvider) {
    return new SettingsAssessmentActivity_MembersInjector(trackerProvider, userManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SettingsAssessmentActivity instance) {
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    // The presenter is set last, after the fields inherited from the base activity.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible within this package.
   */
  public static void injectPresenter(SettingsAssessmentActivity instance, Assess2Presenter presenter) {
    instance.presenter = presenter;
  }
}
