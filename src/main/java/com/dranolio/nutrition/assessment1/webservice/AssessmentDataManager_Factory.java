/*
 * Dagger factory that builds AssessmentDataManager from three providers. create only stores the
 * providers. get pulls one value from each and passes them to newInstance, which calls the
 * constructor directly. Each get call builds a new manager, so keeping a single instance depends
 * on the component that holds this factory.
 */
package com.dranolio.nutrition.assessment1.webservice;

import dagger.internal.Factory;

import com.dranolio.nutrition.tracking.InAppTracker;
import com.dranolio.nutrition.util.UserDataStorage;

import javax.inject.Provider;

/**
 * create only keeps the three Provider fields; nothing is read from them until get.
 */
public final class AssessmentDataManager_Factory implements Factory<AssessmentDataManager> {
   private final Provider<AssessmentRestController> assessmentRestControllerProvider;
   private final Provider<InAppTracker> trackerProvider;
   private final Provider<UserDataStorage> userDataStorageProvider;

   public AssessmentDataManager_Factory(Provider<AssessmentRestController> assessmentRestControllerProvider, Provider<InAppTracker> trackerProvider, Provider<UserDataStorage> userDataStorageProvider) {
      this.assessmentRestControllerProvider = assessmentRestControllerProvider;
      this.trackerProvider = trackerProvider;
      this.userDataStorageProvider = userDataStorageProvider;
   }

   public static AssessmentDataManager_Factory create(Provider<AssessmentRestController> assessmentRestControllerProvider, Provider<InAppTracker> trackerProvider, Provider<UserDataStorage> userDataStorageProvider) {
      return new AssessmentDataManager_Factory(assessmentRestControllerProvider, trackerProvider, userDataStorageProvider);
   }

   /**
    * Lets callers construct the manager without providers, using the same argument order as the
    * constructor.
    */
   public static AssessmentDataManager newInstance(AssessmentRestController controller, InAppTracker tracker, UserDataStorage storage) {
      return new AssessmentDataManager(controller, tracker, storage);
   }

   @Override
   public AssessmentDataManager get() {
      // Each time get runs, the providers are asked in the order controller, tracker, storage.
      return newInstance(this.assessmentRestControllerProvider.get(), this.trackerProvider.get(), this.userDataStorageProvider.get());
   }
}
