/*
 * Tests each item as a UserBucketRecipeListItem against the list given at construction by calling
 * RecipeSelectorModel.hasAllTags(list, item), so it can filter recipes in an annimon Stream.
 */
package com.dranolio.nutrition.coach.recipeselector;

import com.dranolio.nutrition.dashboard.webservice.model.UserBucketRecipeListItem;

import com.annimon.stream.function.Predicate;

import java.util.ArrayList;
import java.util.List;

public final class RecipeSelectorFilterPredicate implements Predicate {
    public final List recipes;

    public RecipeSelectorFilterPredicate(ArrayList arrayList) {
        this.recipes = arrayList;
    }

    @Override
    public final boolean test(Object object) {
        return RecipeSelectorModel.hasAllTags(this.recipes, (UserBucketRecipeListItem)object);
    }
}
