/*
 * Implements the weigh-in Model on top of AssessmentDataManager. loadWeight fetches the athlete
 * and reduces it to a weight and unit pair. saveWeight sends a partial athlete update that holds
 * only the weight. Both return Rx1 types, and the presenter applies the schedulers.
 */
package com.dranolio.nutrition.profile.weighin;

import androidx.core.util.Pair;

import com.dranolio.nutrition.assessment1.webservice.AssessmentDataManager;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAthleteOutput;
import com.dranolio.nutrition.settings.webservice.AthleteAssessmentPartialInput;
import com.dranolio.nutrition.util.DateUtil;

import rx.Completable;
import rx.Single;

class WeighInModel implements WeighInMvp.Model {

    private final AssessmentDataManager assessmentDataManager;

    WeighInModel(final AssessmentDataManager assessmentDataManager) {
        this.assessmentDataManager = assessmentDataManager;
    }

    @Override
    public Single<Pair<Integer, String>> loadWeight() {
        // getAthlete is called with true. Its stream becomes a Single, which errors unless it
        // emits exactly one athlete.
        return this.assessmentDataManager.getAthlete(true)
                .map((NutritionAthleteOutput athlete) -> new Pair<>(athlete.getWeight(), athlete.getWeightUnit()))
                .toSingle();
    }

    @Override
    public Completable saveWeight(final Integer weight, final String weightUnit) {
        final AthleteAssessmentPartialInput athleteAssessmentPartialInput = new AthleteAssessmentPartialInput();
        // The current time, formatted with the pattern HH:mm, is sent along with the weight and
        // unit.
        athleteAssessmentPartialInput
                .setWeight(weight, weightUnit, DateUtil.getTimeFormattedForBackend(System.currentTimeMillis(), "HH:mm"));

        // toCompletable drops the patched athlete and keeps only success or failure.
        return this.assessmentDataManager
                .patchAthlete(athleteAssessmentPartialInput, AssessmentDataManager.Regenerate.EIGTH_DAYS).toCompletable();
    }
}
