/*
 * Read/write contract for the cached user profile, assessment, athlete data and subscription
 * claims. Each write has a matching read that returns the same type. SharedPreferenceManager
 * implements it with JSON stored in SharedPreferences.
 */
package com.dranolio.nutrition.util;

import com.dranolio.core.user.profile.model.CoreUser;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentOutput;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAthleteOutput;
import com.dranolio.nutrition.user.subscription.ClaimResponse;

public interface UserDataStorage {

    void writeAssessment(final NutritionAssessmentOutput body);
    void writeAthlete(final NutritionAthleteOutput body);
    void writeClaims(ClaimResponse claimResponse);
    void writeUserProfile(final CoreUser profile);
    NutritionAssessmentOutput readAssessment();
    NutritionAthleteOutput readAthlete();
    ClaimResponse readClaims();
    CoreUser readUserProfile();

}
