package com.dranolio.nutrition.tracking;

/**
 * Indices 1 to 8 are set for the user on every hit and must not overlap the hit-type indices 9 to
 * 11, since InAppTracker uses both sets.
 */
public interface UserTypeDimensions {
	interface Coach {
		int KEY_NUTRITION = 1;
		int KEY_BODYWEIGHT = 2;
		int KEY_RUNNING = 3;
		int KEY_GYM = 4;

		/**
		 * Claim product types are matched against these strings exactly and case-sensitively; any
		 * other product type is ignored.
		 */
		String PRODUCT_NUTRITION = "nutrition-coach";
		String PRODUCT_BODYWEIGHT = "bodyweight-coach";
		String PRODUCT_RUNNING = "running-coach";
		String PRODUCT_GYM = "gym-coach";

		String VALUE_COACH = "Coach"; // has an active claim for this product
		String VALUE_NEVER_COACH = "NeverCoach"; // has never had a claim for this product
		String VALUE_EX_COACH = "ExCoach"; // has an inactive claim for this product
	}
	interface Gender {
		int KEY = 5;

		String VALUE_MALE = "Male";
		String VALUE_FEMALE = "Female";
		String VALUE_NEUTRAL = "Neutral";
	}

	interface Goal {
		int KEY = 6;

		String VALUE_GAIN_MUSCLE = "GainMuscle";
		String VALUE_LOSE_WEIGHT = "LoseWeight";
		String VALUE_EAT_HEALTHY = "EatHealthy";
	}

	interface Diet {
		int KEY = 7;

		String VALUE_VEGETARIAN = "Vegetarian";
		String VALUE_VEGAN = "Vegan";
		String VALUE_PESCETARIAN = "Pescetarian";
		String VALUE_NONE = "None";
		String VALUE_OTHER = "Other";
	}

	interface Intolerances {
		int KEY = 8;
		// number of allergies and intolerances summed up
		String VALUE = "%d_all_int";
	}
}
