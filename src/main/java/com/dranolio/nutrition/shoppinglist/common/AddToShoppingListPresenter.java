/*
 * Drives an add-to-shopping-list control: init follows the model's busy flag to enable the view
 * and hide loading, setRecipe picks the recipe and mirrors any in-flight request for it, and a
 * click posts that recipe and tracks the response. setRecipe must come before a click, since the
 * click sends whatever recipe was last set. All subscriptions share one CompositeSubscription that
 * dispose clears.
 */
package com.dranolio.nutrition.shoppinglist.common;

import com.dranolio.core.tracking.DranolioTracking;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListOutput;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListRecipesInput;
import com.dranolio.nutrition.tracking.events.ShoppingListEvents;
import com.dranolio.nutrition.util.Rx1OnErrorHelper;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;

import rx.Single;
import rx.Subscription;

import rx.subscriptions.CompositeSubscription;

public class AddToShoppingListPresenter implements AddToShoppingListMvp.Presenter {

    private CompositeSubscription subscriptions = new CompositeSubscription();
    private final AddToShoppingListMvp.Model model;
    private final AddToShoppingListMvp.View view;
    private final DranolioTracking tracking;
    private ShoppingListRecipesInput recipe;

    public AddToShoppingListPresenter(
            AddToShoppingListMvp.Model model,
            AddToShoppingListMvp.View view,
            DranolioTracking tracking) {
        this.model = model;
        this.view = view;
        this.tracking = tracking;
    }

    @Override
    public void dispose() {
        // clear unsubscribes everything but leaves the composite usable, so init can subscribe
        // again after dispose.
        subscriptions.clear();
    }

    @Override
    public void init() {
        Subscription subscription = model.requestsOngoing()
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                .subscribe(requestsOngoing -> {
                    view.setEnabled(!requestsOngoing);
                    // Loading is hidden here only once requests end; after a click, this
                    // subscription is what hides it.
                    if (!requestsOngoing) {
                        view.hideLoading();
                    }
                }, Rx1OnErrorHelper.logAndIgnoreAction());
        subscriptions.add(subscription);
    }

    @Override
    public void onAddToShoppingListClicked() {
        view.showLoading();
        Single<ShoppingListOutput> request = model.addToShoppingList(recipe);
        Subscription subscription = Rx1SchedulerUtil.<ShoppingListOutput>applyMainAndIoSchedulersSingle()
                .call(request)
                .subscribe(response -> {
                    tracking.trackEvent(
                            ShoppingListEvents.addRecipeFromRecipeSelector(response));
                }, Rx1OnErrorHelper.logAndIgnoreAction());
        subscriptions.add(subscription);
    }

    @Override
    public void setRecipe(ShoppingListRecipesInput recipe) {
        this.recipe = recipe;
        // For example, with a request active for recipe 42, setting recipe 42 shows loading and
        // recipe 7 hides it; a null recipe throws here.
        if (model.isRequestActiveForId(recipe.recipeId())) {
            view.showLoading();
        } else {
            view.hideLoading();
        }
    }

}
