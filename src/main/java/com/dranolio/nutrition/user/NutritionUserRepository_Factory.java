/*
 * Builds NutritionUserRepository instances for Dagger from six providers, one per constructor
 * argument. The create method stores the providers, and get() resolves each of them at call time
 * before passing them to newInstance. newInstance holds the only constructor call, so code can
 * also build a repository directly from ready values. This factory caches nothing, so each get()
 * call produces a new repository and asks every provider again.
 */
package com.dranolio.nutrition.user;

import dagger.internal.Factory;

import com.dranolio.core.tracking.DranolioTracking;
import com.dranolio.core.user.profile.RetrofitProfileApi;
import com.dranolio.nutrition.assessment1.webservice.AssessmentDataManager;
import com.dranolio.nutrition.tracking.InAppTracker;
import com.dranolio.nutrition.user.subscription.ClaimDataManager;
import com.dranolio.nutrition.util.UserDataStorage;

import javax.inject.Provider;

/**
 * Argument order through the constructor, create, newInstance and get matches the
 * NutritionUserRepository constructor: assessment, claims, storage, profile API, in-app tracker,
 * Dranolio tracking.
 */
public final class NutritionUserRepository_Factory implements Factory<NutritionUserRepository> {
  private final Provider<AssessmentDataManager> assessmentDataManagerProvider;

  private final Provider<ClaimDataManager> claimDataManagerProvider;

  private final Provider<UserDataStorage> userDataStorageProvider;

  private final Provider<RetrofitProfileApi> retrofitProfileApiProvider;

  private final Provider<InAppTracker> trackerProvider;

  private final Provider<DranolioTracking> dranolioTrackingProvider;

  /**
   * Only stores the providers; no dependency is created until get().
   */
  public NutritionUserRepository_Factory(
      Provider<AssessmentDataManager> assessmentDataManagerProvider,
      Provider<ClaimDataManager> claimDataManagerProvider,
      Provider<UserDataStorage> userDataStorageProvider,
      Provider<RetrofitProfileApi> retrofitProfileApiProvider,
      Provider<InAppTracker> trackerProvider,
      Provider<DranolioTracking> dranolioTrackingProvider) {
    this.assessmentDataManagerProvider = assessmentDataManagerProvider;
    this.claimDataManagerProvider = claimDataManagerProvider;
    this.userDataStorageProvider = userDataStorageProvider;
    this.retrofitProfileApiProvider = retrofitProfileApiProvider;
    this.trackerProvider = trackerProvider;
    this.dranolioTrackingProvider = dranolioTrackingProvider;
  }

  /**
   * Same as the constructor, given as a static entry point for generated component code.
   */
  public static NutritionUserRepository_Factory create(
      Provider<AssessmentDataManager> assessmentDataManagerProvider,
      Provider<ClaimDataManager> claimDataManagerProvider,
      Provider<UserDataStorage> userDataStorageProvider,
      Provider<RetrofitProfileApi> retrofitProfileApiProvider,
      Provider<InAppTracker> trackerProvider,
      Provider<DranolioTracking> dranolioTrackingProvider) {
    return new NutritionUserRepository_Factory(assessmentDataManagerProvider, claimDataManagerProvider, userDataStorageProvider, retrofitProfileApiProvider, trackerProvider, dranolioTrackingProvider);
  }

  /**
   * Bypasses the providers entirely; callers must supply every dependency themselves.
   */
  public static NutritionUserRepository newInstance(AssessmentDataManager assessmentDataManager,
      ClaimDataManager claimDataManager, UserDataStorage userDataStorage,
      RetrofitProfileApi retrofitProfileApi, InAppTracker tracker,
      DranolioTracking dranolioTracking) {
    return new NutritionUserRepository(assessmentDataManager, claimDataManager, userDataStorage, retrofitProfileApi, tracker, dranolioTracking);
  }

  /**
   * All six providers are read, left to right, on every call.
   */
  @Override
  public NutritionUserRepository get() {
    return newInstance(assessmentDataManagerProvider.get(), claimDataManagerProvider.get(), userDataStorageProvider.get(), retrofitProfileApiProvider.get(), trackerProvider.get(), dranolioTrackingProvider.get());
  }
}
