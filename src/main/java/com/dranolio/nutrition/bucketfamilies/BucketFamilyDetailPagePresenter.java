/*
 * Presenter for one meal-type tab that filters the family's recipes once, at construction, and
 * hands the result to a recipe list adapter. The "all" tab is recognised by its display name
 * equalling the localized "all" string, and keeps every recipe. Any other tab keeps recipes whose
 * meal types include the tag's internal name.
 */
package com.dranolio.nutrition.bucketfamilies;

import android.content.Context;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.recipe.webservice.model.BucketFamilyDetails;
import com.dranolio.nutrition.recipe.webservice.model.MealTypeTag;
import com.dranolio.nutrition.recipe.webservice.model.RecipeListItem;

import java.util.ArrayList;
import java.util.List;

public class BucketFamilyDetailPagePresenter extends BucketPagePresenter {

	private MealTypeTag mealTypeTag;

	/**
	 * mealTypeTag must be assigned before filter runs, because filter reads it.
	 */
	BucketFamilyDetailPagePresenter(MealTypeTag mealTypeTag, BucketFamilyDetails bucketFamilyDetails, boolean requestActive, BaseActivity activity) {
		this.mealTypeTag = mealTypeTag;
		this.adapter = new BucketFamilyDetailsAdapter(activity, bucketFamilyDetails, filter(activity, bucketFamilyDetails.recipes()), requestActive);
	}

	private List<RecipeListItem> filter(Context context, List<RecipeListItem> recipes) {
		List<RecipeListItem> recipeListItemList = new ArrayList<>();

		// Compares the display name, not the internal name, so any tag whose name equals the "all"
		// string keeps every recipe.
		if (mealTypeTag.getName().equals(context.getString(R.string.fl_mob_nut_recipe_time_of_day_all))) {
			recipeListItemList.addAll(recipes);
		} else {
			for (RecipeListItem item : recipes) {
				if (matchRecipeListItem(item)) {
					recipeListItemList.add(item);
				}
			}
		}
		return recipeListItemList;
	}

	private boolean matchRecipeListItem(RecipeListItem item) {
		List<String> mealTypes = item.mealTypes();
		// A recipe with no meal types never appears under a specific meal type, only under "all".
		if (mealTypes == null) {
			return false;
		}

		for (String mealType : mealTypes) {
			// For example, a tag with internal name X matches a recipe whose meal types contain X.
			if (mealType.equals(mealTypeTag.getInternalName())) {
				return true;
			}
		}
		return false;
	}

	public CharSequence getTitle() {
		return mealTypeTag == null ? null : mealTypeTag.getName();
	}
}
