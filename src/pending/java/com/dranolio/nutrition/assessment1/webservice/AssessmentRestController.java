package com.dranolio.nutrition.assessment1.webservice;

import com.dranolio.nutrition.assessment1.webservice.model.AthleteAssessmentInput;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentInput;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentOutput;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentPartialInput;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAthleteOutput;
import com.dranolio.nutrition.settings.webservice.AthleteAssessmentPartialInput;

import f8.a_2;
import f8.f_2;
import f8.n_2;
import f8.o_2;
import f8.t;

import rx.p_2;

public interface AssessmentRestController {
   @f_2("nutrition/api/v1/users/me/assessment")
   p_2<NutritionAssessmentOutput> getAssessment();

   @f_2("nutrition/api/v1/users/me/athlete")
   p_2<NutritionAthleteOutput> getAthlete();

   @n_2("nutrition/api/v1/users/me/assessment")
   p_2<NutritionAssessmentOutput> patchAssessment(@a_2 NutritionAssessmentPartialInput input);

   /**
    * Same path and body as patchAssessment. The only difference is the date, bound under
    * regenerate_coach_days_after and formatted by AssessmentDataManager with
    * DateUtil.getIsoFormat().
    */
   @n_2("nutrition/api/v1/users/me/assessment")
   p_2<NutritionAssessmentOutput> patchAssessmentFromDate(@a_2 NutritionAssessmentPartialInput input, @t("regenerate_coach_days_after") String date);

   @n_2("nutrition/api/v1/users/me/athlete")
   p_2<NutritionAthleteOutput> patchAthlete(@a_2 AthleteAssessmentPartialInput input);

   @n_2("nutrition/api/v1/users/me/athlete")
   p_2<NutritionAthleteOutput> patchAthleteFromDate(@a_2 AthleteAssessmentPartialInput input, @t("regenerate_coach_days_after") String date);

   /**
    * Callers get Void, so nothing from the reply reaches the model classes or local storage.
    */
   @o_2("nutrition/api/v1/users/me/assessment")
   p_2<Void> postAssessment(@a_2 NutritionAssessmentInput input);

   @o_2("nutrition/api/v1/users/me/athlete")
   p_2<Void> postAthlete(@a_2 AthleteAssessmentInput input);
}
