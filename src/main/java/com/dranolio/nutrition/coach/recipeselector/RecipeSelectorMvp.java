/*
 * The contract between the recipe selector's screen, presenter and data model. The model returns
 * recipe lists and tag updates as RxJava observables. The presenter receives user events and
 * lifecycle calls, and the view exposes only display and navigation actions for the presenter to
 * call.
 */
package com.dranolio.nutrition.coach.recipeselector;

import com.dranolio.nutrition.coach.recipeselector.model.ActivatableFilterTag;
import com.dranolio.nutrition.dashboard.webservice.model.UserBucketDetails;
import com.dranolio.nutrition.dashboard.webservice.model.UserBucketRecipeListItem;

import java.util.List;

import rx.Observable;

public interface RecipeSelectorMvp {

    interface Model {
        Observable<List<UserBucketRecipeListItem>> getRecipes(int bucketId, boolean deselectFamilies);

        /**
         * Filters again the recipes already loaded by getRecipes and makes no request of its own.
         */
        Observable<List<UserBucketRecipeListItem>> filterRecipesByTags();

        /**
         * Emits the current tag list at once, then again whenever getRecipes refreshes it.
         */
        Observable<List<ActivatableFilterTag>> filterTags();
    }

    interface View {
        void showLoading();

        void showNoConnectionError();

        void showApiError();

        void showEmptyState();

        void showRecipes(List<UserBucketRecipeListItem> recipes);

        void setFilterActive(boolean isFilterActive);

        void setFilterTags(List<ActivatableFilterTag> filterTags);

        void updateTagState(ActivatableFilterTag tag);

        void hideFilterTags();

        void showFilterTags();

        void openRecipeDetails(UserBucketRecipeListItem recipe, UserBucketDetails coachBucket, List<Integer> categoryList);

        void openFoodPreferenceFilter(boolean deselectPreferences);
    }

    interface Presenter {

        /**
         * The activity passes the filter state it was launched with as the second argument.
         */
        void init(UserBucketDetails coachBucket, boolean initialFitlerEmpty);

        void onRecipeFilterChanged(boolean deselectPreferences);

        void onRecipeClicked(UserBucketRecipeListItem recipe);

        void onFilterButtonClicked();

        void onRetryClicked();

        void onFilterTagClicked(ActivatableFilterTag tag);

        void dispose();
    }
}
