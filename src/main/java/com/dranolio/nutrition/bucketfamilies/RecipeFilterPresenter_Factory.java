/*
 * Dagger factory for RecipeFilterPresenter. It keeps a provider for AssessmentDataManager, and on
 * each get it asks the provider for a manager and builds a new presenter with it. create builds
 * the factory; newInstance builds a presenter from a manager already in hand.
 */
package com.dranolio.nutrition.bucketfamilies;

import com.dranolio.nutrition.assessment1.webservice.AssessmentDataManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RecipeFilterPresenter_Factory implements Factory<RecipeFilterPresenter> {

  private final Provider<AssessmentDataManager> assessmentDataManagerProvider;

  public RecipeFilterPresenter_Factory(
      Provider<AssessmentDataManager> assessmentDataManagerProvider) {
    this.assessmentDataManagerProvider = assessmentDataManagerProvider;
  }

  public static RecipeFilterPresenter_Factory create(
      Provider<AssessmentDataManager> assessmentDataManagerProvider) {
    return new RecipeFilterPresenter_Factory(assessmentDataManagerProvider);
  }

  public static RecipeFilterPresenter newInstance(AssessmentDataManager assessmentDataManager) {
    return new RecipeFilterPresenter(assessmentDataManager);
  }

  @Override
  public RecipeFilterPresenter get() {
    // A new presenter is built on every call; whether the managers are shared is decided by the
    // provider's scope.
    return newInstance(assessmentDataManagerProvider.get());
  }
}
