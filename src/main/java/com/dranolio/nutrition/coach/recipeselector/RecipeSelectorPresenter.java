/*
 * Drives the recipe selector screen. init stores the coach bucket and filter flag, starts a recipe
 * load and subscribes to filter tags; later view events reload recipes, re-filter by tags or open
 * details. All Rx work goes into one CompositeSubscription, so dispose ends every pending stream
 * at once. The recipe load is also tracked on its own, so a reload can end the previous one.
 * Results reach the view as loading, empty, error, recipe-list or tag states.
 */
package com.dranolio.nutrition.coach.recipeselector;

import com.dranolio.nutrition.coach.recipeselector.model.ActivatableFilterTag;
import com.dranolio.nutrition.core.error.network.NutritionApiException;
import com.dranolio.nutrition.dashboard.webservice.model.UserBucketDetails;
import com.dranolio.nutrition.dashboard.webservice.model.UserBucketRecipeListItem;
import com.dranolio.nutrition.util.Rx1OnErrorHelper;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;
import com.dranolio.nutrition.util.network.NutritionApiSubscriber;

import com.annimon.stream.Stream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class RecipeSelectorPresenter implements RecipeSelectorMvp.Presenter {
    private final RecipeSelectorMvp.Model model;
    private final RecipeSelectorMvp.View view;

    /**
     * Set only by init; loadRecipes reads its id, so init must run before retry or filter-change
     * events trigger a reload.
     */
    private UserBucketDetails coachBucket;
    private boolean filterActive;
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    private rx.Subscription recipesSubscription;
    /**
     * Stays null until the tag stream first emits; onRecipeClicked reads it.
     */
    private List<ActivatableFilterTag> filterTags;

    public RecipeSelectorPresenter(RecipeSelectorMvp.View view, RecipeSelectorMvp.Model model) {
        this.view = view;
        this.model = model;
    }

    // Entry points used by the shared callback dispatcher classes.
    public static void handleFilterTagsLoaded(RecipeSelectorPresenter presenter, List filterTags) {
        presenter.onFilterTagsLoaded(filterTags);
    }

    public static void handleFilterTagClickResult(RecipeSelectorPresenter presenter, List recipes) {
        presenter.onFilterTagClickResult(recipes);
    }

    @Override
    public void init(UserBucketDetails coachBucket, boolean filterActive) {
        this.coachBucket = coachBucket;
        this.filterActive = filterActive;
        view.setFilterActive(filterActive);

        // The recipe load hides the filter tags when it subscribes, and onFilterTagsLoaded shows
        // them again only for a non-empty tag list.
        loadRecipes();
        subscribeToFilterTags();
    }

    @Override
    public void dispose() {
        // clear unsubscribes everything but leaves the container usable, so a later init can add
        // subscriptions again.
        subscriptions.clear();
    }

    @Override
    public void onFilterButtonClicked() {
        view.openFoodPreferenceFilter(filterActive);
    }

    @Override
    public void onFilterTagClicked(ActivatableFilterTag filterTag) {
        // The tag is toggled in place and the view refreshed before the filtered query starts.
        filterTag.toggle();
        view.updateTagState(filterTag);
        
        // Each click adds a new subscription that stays in the container until dispose; errors go
        // to Rx1OnErrorHelper.crashOnExceptionAction instead of an error state on the view.
        subscriptions.add(model.filterRecipesByTags()
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                .subscribe(this::onFilterTagClickResult, Rx1OnErrorHelper.crashOnExceptionAction())
        );
    }

    private void onFilterTagsLoaded(List<ActivatableFilterTag> filterTags) {
        this.filterTags = filterTags;
        view.setFilterTags(filterTags);
        if (!filterTags.isEmpty()) {
            view.showFilterTags();
        }
    }

    private void onFilterTagClickResult(List<UserBucketRecipeListItem> recipes) {
        if (recipes.isEmpty()) {
            view.showEmptyState();
        } else {
            view.showRecipes(recipes);
        }
    }

    @Override
    public void onRetryClicked() {
        loadRecipes();
    }

    @Override
    public void onRecipeFilterChanged(boolean filterActive) {
        // Repeating the current value returns early, so passing true while already true starts no
        // reload.
        if (this.filterActive == filterActive) {
            return;
        }

        this.filterActive = filterActive;

        view.setFilterActive(filterActive);

        loadRecipes();
    }

    @Override
    public void onRecipeClicked(UserBucketRecipeListItem recipe) {
        // Collects ids of activated tags only: with tags A active, B inactive and C active, the
        // list holds the ids of A and C in that order.
        final ArrayList filterTagIds = new ArrayList<>(Stream.of(this.filterTags)
                .filter(ActivatableFilterTag::isActivated)
                .map(ActivatableFilterTag::id)
                .toList());

        view.openRecipeDetails(recipe, coachBucket, filterTagIds);
    }

    private void loadRecipes() {
        // Each call removes and ends the previous recipe load before adding a new subscription to
        // the container.
        if (recipesSubscription != null) {
            subscriptions.remove(recipesSubscription);
        }
        subscriptions.add(recipesSubscription = model.getRecipes(coachBucket.id(), filterActive)
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                .doOnSubscribe(view::showLoading)
                .doOnSubscribe(view::hideFilterTags)
                .subscribe(new NutritionApiSubscriber<List<UserBucketRecipeListItem>>() {
                    // Connection failures and API failures map to distinct error states on the
                    // view.
                    @Override
                    public void onConnectionError(IOException e) {
                        view.showNoConnectionError();
                    }

                    @Override
                    public void onApiError(NutritionApiException e) {
                        view.showApiError();
                    }

                    @Override
                    public void onSuccess(List<UserBucketRecipeListItem> recipes) {
                        // Same empty-or-list choice as onFilterTagClickResult.
                        if (recipes.isEmpty()) {
                            view.showEmptyState();
                        } else {
                            view.showRecipes(recipes);
                        }
                    }
                })
        );
    }

    private void subscribeToFilterTags() {
        subscriptions.add(model.filterTags()
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                .subscribe(this::onFilterTagsLoaded, Rx1OnErrorHelper.crashOnExceptionAction())
        );
    }
}
