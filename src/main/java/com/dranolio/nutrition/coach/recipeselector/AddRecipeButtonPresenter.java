/*
 * Runs the add-recipe request for the button. init stores the recipe id, target coach bucket and
 * filter ids. onButtonClicked shows loading, asks the model to add the recipe to the bucket's id
 * and subscribes; onSubscribed keeps the subscription so that dispose can cancel it. On completion
 * the view closes the screen and an event with the recipe id, meal type tracking name and filter
 * ids is tracked, while connection and API errors go to the two view error methods.
 */
package com.dranolio.nutrition.coach.recipeselector;

import com.dranolio.core.tracking.DranolioTracker;
import com.dranolio.core.util.collections.UnmodifiableList;
import com.dranolio.nutrition.coach.recipeselector.tracking.RecipeSelectorEvents;
import com.dranolio.nutrition.core.error.network.NutritionApiException;
import com.dranolio.nutrition.dashboard.webservice.model.UserBucketDetails;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;
import com.dranolio.nutrition.util.RxUtils;
import com.dranolio.nutrition.util.network.NutritionApiCompletableSubscriber;

import java.io.IOException;
import java.util.List;

import rx.observers.SafeCompletableSubscriber;

import rx.Completable;
import rx.CompletableSubscriber;
import rx.Subscription;

class AddRecipeButtonPresenter implements AddRecipeButtonMvp.Presenter {

    private final AddRecipeButtonMvp.View view;
    private final AddRecipeButtonMvp.Model model;
    private final DranolioTracker tracking;
    private UserBucketDetails coachBucket;
    private Subscription subscription;
    private int recipeId;
    private List<Integer> filterIds;

    AddRecipeButtonPresenter(
            AddRecipeButtonMvp.View view,
            AddRecipeButtonMvp.Model model,
            DranolioTracker tracking) {
        this.view = view;
        this.model = model;
        this.tracking = tracking;
    }

    /**
     * Static entry point that lets code outside the instance hand over a subscription; it only
     * forwards to storeSubscription.
     */
    public static void onSubscribed(AddRecipeButtonPresenter presenter, Subscription subscription) {
        presenter.storeSubscription(subscription);
    }

    @Override
    public void dispose() {
        // subscription stays null until a request has subscribed, so calling dispose before any
        // click passes null to safeUnsubscribe.
        RxUtils.safeUnsubscribe(subscription);
    }

    @Override
    public void init(int recipeId, UserBucketDetails coachBucket, List<Integer> filterIds) {
        this.coachBucket = coachBucket;
        // fromNullable lets callers pass no filter list; the stored list is what the tracking
        // event reports later.
        this.filterIds = UnmodifiableList.fromNullable(filterIds);
        this.recipeId = recipeId;
    }

    @Override
    public void onButtonClicked() {
        view.showLoading();
        Completable addRecipe = model.addRecipeToCoachDay(
                coachBucket.id(),
                recipeId
        )
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulersCompletable())
                .doOnSubscribe(new CoachActionDispatcher(this, 0));
        CompletableSubscriber subscriber = new NutritionApiCompletableSubscriber() {
            @Override
            public void onCompleted() {
                // The screen closes first, then the event is tracked from the bucket and filters
                // that init stored.
                view.finishScreen();
                tracking.trackEvent(RecipeSelectorEvents.addRecipeToCoach(
                        recipeId,
                        coachBucket.mealTypeTrackingName(),
                        filterIds
                ));
            }

            @Override
            public void onConnectionError(final IOException networkException) {
                view.showNoConnectionError();
            }

            @Override
            public void onApiError(final NutritionApiException retrofitException) {
                view.showApiError();
            }
        };
        // Wrap in a safe subscriber unless it already is one.
        addRecipe.unsafeSubscribe(!(subscriber instanceof SafeCompletableSubscriber) ? new SafeCompletableSubscriber(subscriber) : subscriber);

    }

    // Keeps the running request so that dispose() can cancel it.
    private void storeSubscription(Subscription disposer) {
        subscription = disposer;
    }
}
