/*
 * Plain holder that bundles a core user, an athlete output and claim details into one value, so
 * the three can be passed together. Each is set once in the constructor and returned as-is by its
 * getter.
 */
package com.dranolio.nutrition.settings;

import com.dranolio.core.user.profile.model.CoreUser;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAthleteOutput;
import com.dranolio.nutrition.user.subscription.ClaimDetails;

public class PersonalDataViewModel {

	private CoreUser coreUser;
	private NutritionAthleteOutput nutritionAthleteOutput;
	private ClaimDetails claimDetails;

	/**
	 * No argument is checked, so any of the three may be null and its getter then returns null.
	 */
	public PersonalDataViewModel(CoreUser coreUser, NutritionAthleteOutput nutritionAthleteOutput, ClaimDetails claimDetails) {
		this.coreUser = coreUser;
		this.nutritionAthleteOutput = nutritionAthleteOutput;
		this.claimDetails = claimDetails;
	}

	public ClaimDetails getClaimDetails() {
		return claimDetails;
	}

	public CoreUser getCoreUser() {
		return coreUser;
	}

	public NutritionAthleteOutput getNutritionAthleteOutput() {
		return nutritionAthleteOutput;
	}

}
