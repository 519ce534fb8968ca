/*
 * Caches the user's nutrition assessment and athlete profile in UserDataStorage and fetches,
 * patches or posts them through AssessmentRestController as RxJava Observables. Reads return the
 * stored copy unless a refresh is forced or nothing is stored. Results from network gets and
 * patches pass through the two Action1 fields before subscribers see them. Those actions write the
 * value to storage; for assessments they also hand it to the tracker, and for athletes they also
 * set the unit system. Every network Observable has its errors mapped by
 * ErrorTransformer.NutritionErrorTransformFunction. The Regenerate enum chooses between a plain
 * patch and one that regenerates coach days from today's date.
 */
package com.dranolio.nutrition.assessment1.webservice;

import com.dranolio.nutrition.assessment1.webservice.model.AthleteAssessmentInput;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentInput;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentOutput;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentPartialInput;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAthleteOutput;
import com.dranolio.nutrition.core.module.webservice.UnitSystemInterceptor;
import com.dranolio.nutrition.errors.ErrorTransformer;
import com.dranolio.nutrition.settings.webservice.AthleteAssessmentPartialInput;
import com.dranolio.nutrition.tracking.InAppTracker;
import com.dranolio.nutrition.util.DateUtil;
import com.dranolio.nutrition.util.UserDataStorage;

import javax.inject.Singleton;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import rx.internal.util.ScalarSynchronousObservable;

import rx.Observable;

@Singleton
public class AssessmentDataManager {
   private AssessmentRestController assessmentRestController;
   /**
    * Built once per instance, so every fetch and patch reuses the same action. It runs for each
    * emitted item through doOnNext, so storing happens when the Observable is subscribed and
    * emits, not when getAssessment or patchAssessment is called.
    */
   private rx.functions.Action1<NutritionAssessmentOutput> assessmentOnNextAction = output -> onAssessmentNext(this, output);
   /**
    * Same role as the assessment action, but it routes emitted athletes to storeAthlete.
    */
   private rx.functions.Action1<NutritionAthleteOutput> athleteOnNextAction = output -> onAthleteNext(this, output);
   private final InAppTracker tracker;
   private UserDataStorage userDataStorage;

   public AssessmentDataManager(AssessmentRestController assessmentRestController, InAppTracker tracker, UserDataStorage userDataStorage) {
      this.assessmentRestController = assessmentRestController;
      this.tracker = tracker;
      this.userDataStorage = userDataStorage;
   }

   /**
    * Static bridge used by the lambda fields; it only delegates to the given manager's private
    * store method.
    */
   public static void onAssessmentNext(AssessmentDataManager manager, NutritionAssessmentOutput output) {
      manager.storeAssessment(output);
   }

   public static void onAthleteNext(AssessmentDataManager manager, NutritionAthleteOutput output) {
      manager.storeAthlete(output);
   }

   /**
    * A null output skips tracking, but storeAssessment still passes that null on to
    * writeAssessment.
    */
   private void handleAssessmentTracking(NutritionAssessmentOutput output) {
      if (output != null) {
         this.tracker.handleNutritionAssessment(output);
      }

   }

   private void storeAthlete(NutritionAthleteOutput output) {
      // The output must be non-null, because getMeasurementSystem is called on it directly, unlike
      // the null check in handleAssessmentTracking. The unit system is set before the athlete is
      // written.
      UnitSystemInterceptor.setUnitSystem(output.getMeasurementSystem());
      this.userDataStorage.writeAthlete(output);
   }

   private void storeAssessment(NutritionAssessmentOutput output) {
      this.handleAssessmentTracking(output);
      this.userDataStorage.writeAssessment(output);
   }

   public Observable<NutritionAssessmentOutput> getAssessment(boolean forceRefresh) {
      NutritionAssessmentOutput cached = this.userDataStorage.readAssessment();
      // The rest controller is used only when a refresh is forced or nothing is stored. Otherwise
      // the stored value goes to ScalarSynchronousObservable.create, bypassing the store action and error transform.
      if (forceRefresh || cached == null) {
         return this.assessmentRestController.getAssessment().doOnNext(this.assessmentOnNextAction).onErrorResumeNext(new ErrorTransformer.NutritionErrorTransformFunction<>());
      } else {
         return ScalarSynchronousObservable.create(cached);
      }
   }

   /**
    * Follows the same cache-or-fetch rule as getAssessment. For example, forceRefresh false with a
    * stored athlete yields one synchronous emission of that stored object and makes no network
    * call.
    */
   public Observable<NutritionAthleteOutput> getAthlete(boolean forceRefresh) {
      NutritionAthleteOutput cached = this.userDataStorage.readAthlete();
      if (forceRefresh || cached == null) {
         return this.assessmentRestController.getAthlete().doOnNext(this.athleteOnNextAction).onErrorResumeNext(new ErrorTransformer.NutritionErrorTransformFunction<>());
      } else {
         return ScalarSynchronousObservable.create(cached);
      }
   }

   public Observable<NutritionAssessmentOutput> patchAssessment(NutritionAssessmentPartialInput input, AssessmentDataManager.Regenerate regenerate) {
      Observable<NutritionAssessmentOutput> request;
      // EIGTH_DAYS sends the body alone. The only other value, NOW, also sends today's date as the
      // regenerate_coach_days_after query parameter.
      if (regenerate == AssessmentDataManager.Regenerate.EIGTH_DAYS) {
         request = this.assessmentRestController.patchAssessment(input);
      } else {
         // regenerate the coach days after the current date
         Calendar calendar = Calendar.getInstance();
         // The date is formatted with DateUtil's ISO pattern in the device's default locale. It is
         // taken when patchAssessment is called, not when the Observable is subscribed.
         String date = (new SimpleDateFormat(DateUtil.getIsoFormat(), Locale.getDefault())).format(calendar.getTime());
         request = this.assessmentRestController.patchAssessmentFromDate(input, date);
      }

      // doOnNext sits before onErrorResumeNext, so only successful responses are stored; the store
      // action never sees a transformed error.
      return request.doOnNext(this.assessmentOnNextAction).onErrorResumeNext(new ErrorTransformer.NutritionErrorTransformFunction<>());
   }

   public Observable<NutritionAthleteOutput> patchAthlete(AthleteAssessmentPartialInput input, AssessmentDataManager.Regenerate regenerate) {
      Observable<NutritionAthleteOutput> request;
      // Same choice as in patchAssessment, using the athlete endpoints.
      if (regenerate == AssessmentDataManager.Regenerate.EIGTH_DAYS) {
         request = this.assessmentRestController.patchAthlete(input);
      } else {
         // regenerate the coach days after the current date
         Calendar calendar = Calendar.getInstance();
         String date = (new SimpleDateFormat(DateUtil.getIsoFormat(), Locale.getDefault())).format(calendar.getTime());
         request = this.assessmentRestController.patchAthleteFromDate(input, date);
      }

      // A successful patch response is stored through storeAthlete, which also updates the unit
      // system.
      return request.doOnNext(this.athleteOnNextAction).onErrorResumeNext(new ErrorTransformer.NutritionErrorTransformFunction<>());
   }

   /**
    * Posting yields Observable<Void> and writes nothing to storage. A later getAssessment(false)
    * therefore still returns whatever was stored before, and forceRefresh true makes it fetch
    * again.
    */
   public Observable<Void> postAssessment(NutritionAssessmentInput input) {
      return this.assessmentRestController.postAssessment(input).onErrorResumeNext(new ErrorTransformer.NutritionErrorTransformFunction<>());
   }

   public Observable<Void> postAthlete(AthleteAssessmentInput input) {
      return this.assessmentRestController.postAthlete(input).onErrorResumeNext(new ErrorTransformer.NutritionErrorTransformFunction<>());
   }

   /**
    * NOW patches with a regenerate-from-today date; EIGTH_DAYS patches without one.
    */
   public static enum Regenerate {
      NOW,
      EIGTH_DAYS;
   }
}
