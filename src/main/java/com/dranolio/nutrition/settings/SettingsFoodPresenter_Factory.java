/*
 * Builds a new SettingsFoodPresenter on each get() call, passing it the assessment data manager
 * taken from the stored provider. newInstance does the same for a caller that already has the
 * manager.
 */
package com.dranolio.nutrition.settings;

import dagger.internal.Factory;

import com.dranolio.nutrition.assessment1.webservice.AssessmentDataManager;

import javax.inject.Provider;

public final class SettingsFoodPresenter_Factory implements Factory<SettingsFoodPresenter> {
  /**
   * Read on every get(), so whether presenters share one data manager depends on this provider.
   */
  private final Provider<AssessmentDataManager> assessmentDataManagerProvider;

  public SettingsFoodPresenter_Factory(
      Provider<AssessmentDataManager> assessmentDataManagerProvider) {
    this.assessmentDataManagerProvider = assessmentDataManagerProvider;
  }

  public static SettingsFoodPresenter_Factory create(
      Provider<AssessmentDataManager> assessmentDataManagerProvider) {
    return new SettingsFoodPresenter_Factory(assessmentDataManagerProvider);
  }

  public static SettingsFoodPresenter newInstance(AssessmentDataManager assessmentDataManager) {
    return new SettingsFoodPresenter(assessmentDataManager);
  }

  @Override
  public SettingsFoodPresenter get() {
    return newInstance(assessmentDataManagerProvider.get());
  }
}
