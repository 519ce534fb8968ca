package com.dranolio.nutrition.assessment1.webservice;

import b5.b_2;

import com.dranolio.nutrition.tracking.InAppTracker;
import com.dranolio.nutrition.util.UserDataStorage;

import g6.a_2;

/**
 * create only keeps the three a_2 fields; nothing is read from them until get.
 */
public final class AssessmentDataManager_Factory implements b_2<AssessmentDataManager> {
   private final a_2<AssessmentRestController> assessmentRestControllerProvider;
   private final a_2<InAppTracker> trackerProvider;
   private final a_2<UserDataStorage> userDataStorageProvider;

   public AssessmentDataManager_Factory(a_2<AssessmentRestController> assessmentRestControllerProvider, a_2<InAppTracker> trackerProvider, a_2<UserDataStorage> userDataStorageProvider) {
      this.assessmentRestControllerProvider = assessmentRestControllerProvider;
      this.trackerProvider = trackerProvider;
      this.userDataStorageProvider = userDataStorageProvider;
   }

   public static AssessmentDataManager_Factory create(a_2<AssessmentRestController> assessmentRestControllerProvider, a_2<InAppTracker> trackerProvider, a_2<UserDataStorage> userDataStorageProvider) {
      return new AssessmentDataManager_Factory(assessmentRestControllerProvider, trackerProvider, userDataStorageProvider);
   }

   public static AssessmentDataManager newInstance(AssessmentRestController controller, InAppTracker tracker, UserDataStorage storage) {
      return new AssessmentDataManager(controller, tracker, storage);
   }

   @Override
   public AssessmentDataManager get() {
      // Each call reads all three fields again and builds a new AssessmentDataManager. This class
      // holds no instance between calls.
      return newInstance(this.assessmentRestControllerProvider.get(), this.trackerProvider.get(), this.userDataStorageProvider.get());
   }
}
