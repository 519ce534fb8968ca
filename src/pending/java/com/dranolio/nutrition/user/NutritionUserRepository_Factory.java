package com.dranolio.nutrition.user;

import b5.b_2;

import com.dranolio.core.tracking.DranolioTracking;
import com.dranolio.core.user.profile.RetrofitProfileApi;
import com.dranolio.nutrition.assessment1.webservice.AssessmentDataManager;
import com.dranolio.nutrition.tracking.InAppTracker;
import com.dranolio.nutrition.user.subscription.ClaimDataManager;
import com.dranolio.nutrition.util.UserDataStorage;

import g6.a_2;

/**
 * Each get() builds a new NutritionUserRepository. Any sharing of one instance is decided outside
 * this factory.
 */
public final class NutritionUserRepository_Factory implements b_2<NutritionUserRepository> {
  private final a_2<AssessmentDataManager> assessmentDataManagerProvider;

  private final a_2<ClaimDataManager> claimDataManagerProvider;

  private final a_2<UserDataStorage> userDataStorageProvider;

  private final a_2<RetrofitProfileApi> retrofitProfileApiProvider;

  private final a_2<InAppTracker> trackerProvider;

  private final a_2<DranolioTracking> dranolioTrackingProvider;

  /**
   * Providers are held instead of instances, so dependencies are resolved only when get() runs,
   * not when the factory is created.
   */
  public NutritionUserRepository_Factory(
      a_2<AssessmentDataManager> assessmentDataManagerProvider,
      a_2<ClaimDataManager> claimDataManagerProvider,
      a_2<UserDataStorage> userDataStorageProvider,
      a_2<RetrofitProfileApi> retrofitProfileApiProvider,
      a_2<InAppTracker> trackerProvider,
      a_2<DranolioTracking> dranolioTrackingProvider) {
    this.assessmentDataManagerProvider = assessmentDataManagerProvider;
    this.claimDataManagerProvider = claimDataManagerProvider;
    this.userDataStorageProvider = userDataStorageProvider;
    this.retrofitProfileApiProvider = retrofitProfileApiProvider;
    this.trackerProvider = trackerProvider;
    this.dranolioTrackingProvider = dranolioTrackingProvider;
  }

  public static NutritionUserRepository_Factory create(
      a_2<AssessmentDataManager> assessmentDataManagerProvider,
      a_2<ClaimDataManager> claimDataManagerProvider,
      a_2<UserDataStorage> userDataStorageProvider,
      a_2<RetrofitProfileApi> retrofitProfileApiProvider,
      a_2<InAppTracker> trackerProvider,
      a_2<DranolioTracking> dranolioTrackingProvider) {
    return new NutritionUserRepository_Factory(assessmentDataManagerProvider, claimDataManagerProvider, userDataStorageProvider, retrofitProfileApiProvider, trackerProvider, dranolioTrackingProvider);
  }

  /**
   * Argument order follows the repository constructor, with the assessment manager first. This
   * differs from the field order inside the repository, so keep the two aligned when editing.
   */
  public static NutritionUserRepository newInstance(AssessmentDataManager assessmentDataManager,
      ClaimDataManager claimDataManager, UserDataStorage userDataStorage,
      RetrofitProfileApi retrofitProfileApi, InAppTracker tracker,
      DranolioTracking dranolioTracking) {
    return new NutritionUserRepository(assessmentDataManager, claimDataManager, userDataStorage, retrofitProfileApi, tracker, dranolioTracking);
  }

  @Override
  public NutritionUserRepository get() {
    // Each provider is queried once per call, in constructor order.
    return newInstance(assessmentDataManagerProvider.get(), claimDataManagerProvider.get(), userDataStorageProvider.get(), retrofitProfileApiProvider.get(), trackerProvider.get(), dranolioTrackingProvider.get());
  }
}
