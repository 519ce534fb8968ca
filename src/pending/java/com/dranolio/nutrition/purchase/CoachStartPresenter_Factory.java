package com.dranolio.nutrition.purchase;

import b5.b_2;

import com.dranolio.nutrition.assessment1.webservice.AssessmentDataManager;

import g6.a_2;

/**
 * Builds a new CoachStartPresenter on every get(), taking the data manager from its provider at
 * that moment.
 */
public final class CoachStartPresenter_Factory implements b_2<CoachStartPresenter> {
  private final a_2<AssessmentDataManager> assessmentDataManagerProvider;

  public CoachStartPresenter_Factory(
      a_2<AssessmentDataManager> assessmentDataManagerProvider) {
    this.assessmentDataManagerProvider = assessmentDataManagerProvider;
  }

  public static CoachStartPresenter_Factory create(
      a_2<AssessmentDataManager> assessmentDataManagerProvider) {
    return new CoachStartPresenter_Factory(assessmentDataManagerProvider);
  }

  public static CoachStartPresenter newInstance(AssessmentDataManager assessmentDataManager) {
    return new CoachStartPresenter(assessmentDataManager);
  }

  @Override
  public CoachStartPresenter get() {
    return newInstance(assessmentDataManagerProvider.get());
  }
}
