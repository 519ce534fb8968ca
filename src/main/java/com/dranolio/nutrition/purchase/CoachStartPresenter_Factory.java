/*
 * Provides CoachStartPresenter. Each get builds a new presenter with the data manager that
 * assessmentDataManagerProvider currently supplies, while newInstance builds one from a manager
 * already in hand.
 */
package com.dranolio.nutrition.purchase;

import dagger.internal.Factory;

import com.dranolio.nutrition.assessment1.webservice.AssessmentDataManager;

import javax.inject.Provider;

public final class CoachStartPresenter_Factory implements Factory<CoachStartPresenter> {
  private final Provider<AssessmentDataManager> assessmentDataManagerProvider;

  public CoachStartPresenter_Factory(
      Provider<AssessmentDataManager> assessmentDataManagerProvider) {
    this.assessmentDataManagerProvider = assessmentDataManagerProvider;
  }

  public static CoachStartPresenter_Factory create(
      Provider<AssessmentDataManager> assessmentDataManagerProvider) {
    return new CoachStartPresenter_Factory(assessmentDataManagerProvider);
  }

  public static CoachStartPresenter newInstance(AssessmentDataManager assessmentDataManager) {
    return new CoachStartPresenter(assessmentDataManager);
  }

  @Override
  public CoachStartPresenter get() {
    // Nothing is cached, so two get calls give two separate presenters.
    return newInstance(assessmentDataManagerProvider.get());
  }
}
