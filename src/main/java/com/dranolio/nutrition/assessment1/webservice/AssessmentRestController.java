/*
 * Retrofit interface for the current user's assessment and athlete resources under
 * nutrition/api/v1/users/me. GET reads a resource, PATCH sends a partial body, and POST sends a
 * full body and returns no payload. Each patch exists in two forms that share a path: one sends
 * only the body, the other also adds the regenerate_coach_days_after query parameter.
 */
package com.dranolio.nutrition.assessment1.webservice;

import com.dranolio.nutrition.assessment1.webservice.model.AthleteAssessmentInput;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentInput;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentOutput;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentPartialInput;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAthleteOutput;
import com.dranolio.nutrition.settings.webservice.AthleteAssessmentPartialInput;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface AssessmentRestController {
   @GET("nutrition/api/v1/users/me/assessment")
   Observable<NutritionAssessmentOutput> getAssessment();

   @GET("nutrition/api/v1/users/me/athlete")
   Observable<NutritionAthleteOutput> getAthlete();

   @PATCH("nutrition/api/v1/users/me/assessment")
   Observable<NutritionAssessmentOutput> patchAssessment(@Body NutritionAssessmentPartialInput input);

   @PATCH("nutrition/api/v1/users/me/assessment")
   Observable<NutritionAssessmentOutput> patchAssessmentFromDate(@Body NutritionAssessmentPartialInput input, @Query("regenerate_coach_days_after") String date);

   @PATCH("nutrition/api/v1/users/me/athlete")
   Observable<NutritionAthleteOutput> patchAthlete(@Body AthleteAssessmentPartialInput input);

   @PATCH("nutrition/api/v1/users/me/athlete")
   Observable<NutritionAthleteOutput> patchAthleteFromDate(@Body AthleteAssessmentPartialInput input, @Query("regenerate_coach_days_after") String date);

   @POST("nutrition/api/v1/users/me/assessment")
   Observable<Void> postAssessment(@Body NutritionAssessmentInput input);

   @POST("nutrition/api/v1/users/me/athlete")
   Observable<Void> postAthlete(@Body AthleteAssessmentInput input);
}
