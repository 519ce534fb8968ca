/*
 * Loads a coach bucket's recipes, keeps the full list, and filters it by the tags the user has
 * switched on. getRecipes first refreshes the tag list held in a behavior subject, then stores the
 * unfiltered recipes and applies the tag filter. filterRecipesByTags reruns that filter on the
 * stored list without a new request. The tag list and the stored recipes are the state these calls
 * share.
 */
package com.dranolio.nutrition.coach.recipeselector;

import com.dranolio.nutrition.coach.recipeselector.model.ActivatableFilterTag;
import com.dranolio.nutrition.coach.recipeselector.network.OtherCoachRecipesResponse;
import com.dranolio.nutrition.dashboard.webservice.DashboardDataManager;
import com.dranolio.nutrition.dashboard.webservice.model.UserBucketRecipeListItem;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.internal.util.ScalarSynchronousObservable;
import rx.subjects.BehaviorSubject;

import com.annimon.stream.Stream;

class RecipeSelectorModel implements RecipeSelectorMvp.Model {

    private final DashboardDataManager dashboardDataManager;

    /**
     * Starts with an empty list, so the first tag refresh finds no earlier activation and every
     * tag starts switched off.
     */
    private final BehaviorSubject<List<ActivatableFilterTag>> filterTagSubject = BehaviorSubject.create(Collections.<ActivatableFilterTag>emptyList());
    private List<UserBucketRecipeListItem> allRecipes;

    private final Action1<OtherCoachRecipesResponse> processTagsAction = this::updateFilterTags;
    // Keeps only the recipes that carry every currently activated tag.
    private final Func1<List<UserBucketRecipeListItem>, List<UserBucketRecipeListItem>> filterRecipesFunc = recipeList -> {
        // Tag state is read each time the function runs, not when it is created, so activation
        // changes on the tag objects apply to the next filter. Example: active ids [3, 7] keep a
        // recipe tagged [3, 5, 7] and drop one tagged [3]; with no active tags, every recipe
        // passes.
        final List<Integer> activeTags = Stream.of(filterTagSubject.getValue())
                .filter(tag -> tag.isActivated())
                .map(ActivatableFilterTag::id)
                .toList();

        return Stream.of(recipeList)
                .filter(recipeListItem -> recipeListItem.tags().containsAll(activeTags))
                .toList();
    };

    public RecipeSelectorModel(DashboardDataManager dashboardDataManager) {
        this.dashboardDataManager = dashboardDataManager;
    }

    @Override
    public Observable<List<UserBucketRecipeListItem>> getRecipes(int bucketId, boolean deselectFamilies) {
        return dashboardDataManager.getOtherRecipesForUserBucket(bucketId, deselectFamilies)
                .doOnNext(processTagsAction)
                .map(OtherCoachRecipesResponse::recipes)
                .doOnNext(this::storeAllRecipes)
                .map(filterRecipesFunc);
    }

    @Override
    public Observable<List<UserBucketRecipeListItem>> filterRecipesByTags() {
        // Reuses the list stored by the last getRecipes emission, so it should only be called
        // after one has arrived.
        return ScalarSynchronousObservable.create(allRecipes)
                .map(filterRecipesFunc);
    }

    @Override
    public Observable<List<ActivatableFilterTag>> filterTags() {
        return filterTagSubject.asObservable();
    }

    private void storeAllRecipes(List<UserBucketRecipeListItem> recipes) {
        allRecipes = recipes;
    }

    private void updateFilterTags(OtherCoachRecipesResponse response) {
        List<ActivatableFilterTag> oldFilterTags = filterTagSubject.getValue();
        // Each new tag keeps the activation of an old tag with the same id. Tags with no match
        // start off, and old tags missing from the response are dropped.
        List<ActivatableFilterTag> newFilterTags = Stream.of(response.filterTags())
                .map(ActivatableFilterTag::new)
                .peek(newTag -> {
                    Boolean activatedNewTag = Stream.of(oldFilterTags)
                            .filter(tag -> tag.id() == newTag.id())
                            .map(filterTag -> filterTag.isActivated())
                            .findFirst().orElse(false);
                    newTag.setActivated(activatedNewTag);
                })
                .toList();
        filterTagSubject.onNext(newFilterTags);
    }
}
