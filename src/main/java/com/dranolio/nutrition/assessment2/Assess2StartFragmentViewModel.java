/*
 * Holds the three results that Assess2StartFragment.init zips together. Its constructor's
 * parameter order matches the zip's source order (profile, assessment, claim details), so the
 * constructor reference serves directly as the zip function.
 */
package com.dranolio.nutrition.assessment2;

import com.dranolio.core.user.profile.model.CoreUser;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentOutput;
import com.dranolio.nutrition.user.subscription.ClaimDetails;

public class Assess2StartFragmentViewModel {

    /**
     * Stored and exposed, though Assess2StartFragment reads only the assessment output and the
     * claim details.
     */
    private CoreUser coreUser;
    private NutritionAssessmentOutput nutritionAssessmentOutput;
    private ClaimDetails claimDetails;

    public Assess2StartFragmentViewModel(CoreUser coreUser,
                                         NutritionAssessmentOutput nutritionAssessmentOutput,
                                         ClaimDetails claimDetails) {
        this.coreUser = coreUser;
        this.nutritionAssessmentOutput = nutritionAssessmentOutput;
        this.claimDetails = claimDetails;
    }

    public ClaimDetails getClaimDetails() {
        return claimDetails;
    }

    public CoreUser getCoreUser() {
        return coreUser;
    }

    public NutritionAssessmentOutput getNutritionAssessmentOutput() {
        return nutritionAssessmentOutput;
    }
}
