/*
 * Renders the recipe-detail row that posts the current recipe and its selected ingredients to the
 * shopping list, and offers an undo for that addition. A tap calls addToShoppingList, which sets
 * requestActive, swaps the button for the spinner, builds an input from the launching intent's
 * extras and subscribes to the data manager's post. addRecipeSLSuccess or onAddToShoppingListError
 * then clear the flag, restore the button and log tracking events. The success snackbar's undo
 * runs undoAddRecipe, which repeats the same flag-and-spinner cycle around a delete.
 * onBindViewHolder must run before any click, since it binds the views and injects dataManager and
 * dranolioTracking.
 */
package com.dranolio.nutrition.recipe.details.presenter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.core.tracking.DranolioTracking;
import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.core.Injector;
import com.dranolio.nutrition.dashboard.CoachMainActivity;
import com.dranolio.nutrition.recipe.details.RecipeDetailsAdapter;
import com.dranolio.nutrition.recipe.details.RecipeDetailsTracker;
import com.dranolio.nutrition.recipe.details.RecipePersonalization;
import com.dranolio.nutrition.recipe.webservice.model.Ingredient;
import com.dranolio.nutrition.recipe.webservice.model.RecipeDetails;
import com.dranolio.nutrition.shoppinglist.ShoppingListHelper;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListOutput;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListRecipesInput;
import com.dranolio.nutrition.shoppinglist.webservice.ShoppingListDataManager;
import com.dranolio.nutrition.tracking.events.ShoppingListEvents;
import com.dranolio.nutrition.util.DLog;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;

import com.annimon.stream.Stream;

import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;

public class AddShoppingListPresenter extends ItemPresenter implements ShoppingListDataManager.ShoppingListRequestListener {

    /**
     * Filled by Injector in onBindViewHolder, so it stays null until the row has been bound once.
     */
    DranolioTracking dranolioTracking;
    ShoppingListDataManager dataManager;

    /**
     * Bound by ButterKnife in onBindViewHolder; visible while idle and hidden while a post or
     * delete is in flight.
     */
    @BindView(R.id.btn_add_sl_2)
    ImageView shoppingListButton;
    @BindView(R.id.loading_spinner_2)
    ProgressBar loadingSpinner;

    private BaseActivity activity;
    private RecipeDetailsTracker tracker;
    private int recipeId;
    private final RecipePersonalization recipePersonalization;
    /**
     * Read once from the launching intent's "origin.of.recipe" extra; it picks the activity
     * result, the tracking event and the input shape.
     */
    private String origin;

    /**
     * Set before each post or delete and cleared on every success and error path;
     * addToShoppingList returns early while it is true, so repeated taps are dropped.
     */
    private boolean requestActive = false;

    public AddShoppingListPresenter(BaseActivity activity, RecipeDetails recipe,
                                    RecipeDetailsTracker tracker, RecipePersonalization recipePersonalization) {
        super(activity, recipe);
        origin = activity.getIntent().getStringExtra("origin.of.recipe");
        this.activity = activity;
        this.tracker = tracker;
        this.recipePersonalization = recipePersonalization;

        recipeId = recipe.id();

    }

    private void addRecipeSLSuccess(final ShoppingListOutput addedRecipes) {
        // When the shopping list opened this screen, the activity result tells that caller that a
        // recipe was added.
        if (origin.equalsIgnoreCase("origin_shopping_list")) {
            activity.setResult(CoachMainActivity.RESULT_ADDED_LIST);
        }

        requestActive = false;
        tracker.trackDetailEvent(activity.getString(R.string.event_label_add_to_sl), false);
        // These ids come from the launching intent and only feed the tracking payload; the ids
        // that were posted came from recipePersonalization.
        ArrayList<Integer> selectedIngredients =
                activity.getIntent().getIntegerArrayListExtra("extras.selected.ingredients");

        // Recipe-selector launches log the extended event; every other origin logs the plain event
        // with the same arguments.
        if (origin.equals("origin_recipe_selector")) {
            dranolioTracking.trackEvent(ShoppingListEvents
                    .addRecipeFromRecipeDetailsExtended(recipe, recipePersonalization, selectedIngredients, addedRecipes));
        } else
            dranolioTracking.trackEvent(ShoppingListEvents
                    .addRecipeFromRecipeDetails(recipe, recipePersonalization, selectedIngredients, addedRecipes));

        setVisibility();

            // The undo action passes the ids the server reported in added() to the delete call.
            ShoppingListHelper.showSuccessSnackbar(activity, () -> undoRecipeAddition(addedRecipes));
       }

    private void onAddToShoppingListError(Throwable throwable) {

        tracker.trackDetailEvent(activity.getString(R.string.event_label_error_sl), false);
        requestActive = false;
        setVisibility();
        DLog.w(this, throwable.getMessage(), throwable);
    }



    /**
     * Keeps the button and spinner mutually exclusive, driven only by requestActive, so callers
     * must update the flag before calling it.
     */
    private void setVisibility() {
        if (requestActive) {
            shoppingListButton.setVisibility(View.GONE);
            loadingSpinner.setVisibility(View.VISIBLE);
        } else {
            shoppingListButton.setVisibility(View.VISIBLE);
            loadingSpinner.setVisibility(View.GONE);
        }

    }

    private void undoRecipeAddition(ShoppingListOutput addedRecipes) {
        undoAddRecipe(addedRecipes.added());
    }

    @OnClick(R.id.btn_add_sl_container)
    public void addToShoppingList() {
        if (requestActive) {
            return;
        }
        requestActive = true;
        setVisibility();
        // Maps the personalized selection to ingredient ids; a null entry yields a null id instead
        // of being skipped.
        ArrayList<Integer> selectedIngredients =
                (ArrayList) Stream.of(recipePersonalization.selectedIngredients()).map(selected -> {
                    Ingredient i = selected;
                    if(selected != null) {
                        return i.id();
                    }
                    return null;
                }).toList();
        Intent intent = activity.getIntent();
        // Defaults to 0 when no bucket was passed; only the extended and coach inputs use it.
        int bucketId = intent.getIntExtra("extras.bucket.id", 0);

        ShoppingListRecipesInput shoppingListRecipesInput;
        // Priority order: an explicit user choice wins, then a coach origin or coach flag,
        // otherwise the cookbook form without a bucket. Example: origin_coach together with
        // extras.user.choice true still builds the extended list.
        if (intent.getBooleanExtra("extras.user.choice", false)) {
            shoppingListRecipesInput =
                    ShoppingListRecipesInput.createFromExtendedList(recipeId, bucketId, selectedIngredients);
        } else if (origin.equals("origin_coach") ||
                intent.getBooleanExtra("extras.shopping.coach", false)) {
            shoppingListRecipesInput =
                    ShoppingListRecipesInput.createFromCoach(recipeId, bucketId, selectedIngredients);

        } else {
            shoppingListRecipesInput =
                    ShoppingListRecipesInput.createFromCookBook(recipeId, selectedIngredients);
        }
        // The post runs on the IO scheduler with callbacks on the main thread, and the
        // subscription is bound to the activity's lifetime.
        dataManager.postRecipe(shoppingListRecipesInput)
                .compose(Rx1SchedulerUtil.<ShoppingListOutput>applyMainAndIoSchedulers())
                .compose(activity.<ShoppingListOutput>bindUntilDestroy())
                .subscribe(this::addRecipeSLSuccess, this::onAddToShoppingListError);

    }

    /**
     * Deletes the given shopping-list entries, blocking taps and showing the spinner until the
     * delete finishes.
     */
    private void undoAddRecipe(List<Integer> ids) {

        requestActive = true;
        setVisibility();
        dataManager.deleteRecipes(ids)
                .compose(Rx1SchedulerUtil.<Void>applyMainAndIoSchedulers())
                .compose(activity.<Void>bindUntilDestroy())
                .subscribe(aVoid -> {
                    requestActive = false;
                    setVisibility();
                    tracker.trackDetailEvent(activity.getString(R.string.event_label_undo_sl), false);
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed undo logs the same error label as a failed add and restores the
                        // button.
                        tracker.trackDetailEvent(activity.getString(R.string.event_label_error_sl), false);
                        requestActive = false;
                        setVisibility();
                        DLog.w(this, throwable.getMessage(), throwable);
                    }
                });
    }

    @Override
    public void onBindViewHolder(RecipeDetailsAdapter.ViewHolder viewHolder, int position) {
        // Binding and injection happen on each bind, not in the constructor, so the fields point
        // at the views of the row currently bound.
        ButterKnife.bind(this, viewHolder.itemView);
        Injector.getAppComponent().inject(this);

        // If the data manager still has a request registered for this presenter, taps stay blocked
        // and the button is dimmed to alpha 100 of 255 instead of showing the spinner.
        if (dataManager.isRequestActive(this)) {
            requestActive = true;
            shoppingListButton.getDrawable().setAlpha(100);
        }
    }

    @Override
    public RecipeDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RecipeDetailsAdapter.ViewHolder(ItemPresenterUtils.inflate(R.layout.recipe_detail_shopping_list_button, parent));
    }

    @Override
    public void requestFinished() {

        requestActive = false;
        shoppingListButton.getDrawable().setAlpha(255);

    }
}
