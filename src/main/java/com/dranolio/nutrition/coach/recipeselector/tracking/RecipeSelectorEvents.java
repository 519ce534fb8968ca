/*
 * Builds the tracking event sent when a recipe is added to the coach from the recipe list. The
 * event carries the meal slot, the recipe id and the selected filter ids as string properties.
 */
package com.dranolio.nutrition.coach.recipeselector.tracking;

import com.dranolio.core.tracking.Event;
import com.dranolio.core.util.AppSource;
import com.dranolio.nutrition.tracking.events.EventHelper;

import android.text.TextUtils;

import java.util.List;

public final class RecipeSelectorEvents {

	private static final String EVENT_NAME_COACH_RECIPE_LIST_ADD = "coach_recipe_list_add";


	private RecipeSelectorEvents() {
	}

	public static Event addRecipeToCoach(int recipeId, String mealSlotName, List<Integer> choicesIds) {
		// Filter ids are joined with underscores, so [3, 7, 12] becomes "3_7_12", and an empty
		// list gives an empty string.
		String choices = TextUtils.join("_", choicesIds);
		return Event.builder(AppSource.NUTRITION.apiValue, "1.27.15", 170212)
			.setName(EVENT_NAME_COACH_RECIPE_LIST_ADD)
			.putStringProperty("meal_slot_type", EventHelper.getMealSlotTrackingName(mealSlotName))
			.putStringProperty("meal_id", String.valueOf(recipeId))
			.putStringProperty("filter_ids", choices)
			.build();
	}

}
