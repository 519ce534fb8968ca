package com.dranolio.nutrition.tracking;

/**
 * Dimension indices 9 to 11 are set per screen view, not per user; they must not collide with the
 * indices 1 to 8 in UserTypeDimensions.
 */
public interface HitTypeDimensions {
	interface Week {
		int KEY = 10; // is set ONLY for “Planned” section

		/**
		 * For example, week 3 gives "Week3".
		 */
		String VALUE = "Week%d";
	}

	interface Section {
		int KEY = 11;
		String VALUE_FREE = "Free";
		String VALUE_PLANNED = "Planned";
	}

	interface TimeNavigation {
		int KEY = 9; // is set ONLY for “Planned” section

		String VALUE_TODAY = "Today"; // int = 0
		/**
		 * For example, 2 days ago gives "Past2Day"; a day 1 ahead gives "FutureDay1".
		 */
		String VALUE_PAST = "Past%dDay"; // int > 0
		String VALUE_FUTURE = "FutureDay%d"; // int < 0
	}
}
