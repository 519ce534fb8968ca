/*
 * Supplies SettingsFoodChangePresenter instances. The factory holds providers for the tracker, the
 * claim data manager and the answers manager. Each get() pulls one value from each provider and
 * builds a new presenter through newInstance. Nothing is cached, so every get() returns a distinct
 * presenter object.
 */
package com.dranolio.nutrition.settings;

import dagger.internal.Factory;

import com.dranolio.nutrition.assessment1.AssessmentAnswersManager;
import com.dranolio.nutrition.tracking.InAppTracker;
import com.dranolio.nutrition.user.subscription.ClaimDataManager;

import javax.inject.Provider;

public final class SettingsFoodChangePresenter_Factory implements Factory<SettingsFoodChangePresenter> {
  private final Provider<InAppTracker> trackerProvider;

  private final Provider<ClaimDataManager> claimDataManagerProvider;

  private final Provider<AssessmentAnswersManager> assessmentAnswersManagerProvider;

  public SettingsFoodChangePresenter_Factory(Provider<InAppTracker> trackerProvider,
      Provider<ClaimDataManager> claimDataManagerProvider,
      Provider<AssessmentAnswersManager> assessmentAnswersManagerProvider) {
    this.trackerProvider = trackerProvider;
    this.claimDataManagerProvider = claimDataManagerProvider;
    this.assessmentAnswersManagerProvider = assessmentAnswersManagerProvider;
  }

  public static SettingsFoodChangePresenter_Factory create(
      Provider<InAppTracker> trackerProvider,
      Provider<ClaimDataManager> claimDataManagerProvider,
      Provider<AssessmentAnswersManager> assessmentAnswersManagerProvider) {
    return new SettingsFoodChangePresenter_Factory(trackerProvider, claimDataManagerProvider, assessmentAnswersManagerProvider);
  }

  /**
   * Builds the presenter directly when the three dependencies are already in hand, with no
   * providers involved.
   */
  public static SettingsFoodChangePresenter newInstance(InAppTracker tracker,
      ClaimDataManager claimDataManager, AssessmentAnswersManager assessmentAnswersManager) {
    return new SettingsFoodChangePresenter(tracker, claimDataManager, assessmentAnswersManager);
  }

  @Override
  public SettingsFoodChangePresenter get() {
    // Providers are read in constructor-argument order, tracker first.
    return newInstance(trackerProvider.get(), claimDataManagerProvider.get(), assessmentAnswersManagerProvider.get());
  }
}
