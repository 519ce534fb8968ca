/*
 * Loads the details of the recipe whose id arrives in the launching intent, then builds the screen
 * from the result. onCreate binds the views and starts fetchData, whose subscriber drives the
 * StateLayout and retries with the same id. On success it creates the tracker, a
 * RecipePersonalization, the recycler list and one action button, in that order. The tracker has
 * to exist before the list and the button are built, because both receive it. The action button
 * either finishes the screen with the added recipe's id (recipe-selector origin) or is a logging
 * button built by LoggingButtonPresenter.
 */
package com.dranolio.nutrition.recipe.details;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.coach.recipeselector.AddRecipeButton;
import com.dranolio.nutrition.core.Lifecycle;
import com.dranolio.nutrition.core.NutritionPresenter;
import com.dranolio.nutrition.core.error.InlineError;
import com.dranolio.nutrition.core.error.network.NutritionApiException;
import com.dranolio.nutrition.recipe.details.presenter.LoggingButtonPresenter;
import com.dranolio.nutrition.recipe.webservice.RecipeDataManager;
import com.dranolio.nutrition.recipe.webservice.model.RecipeDetails;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;
import com.dranolio.nutrition.util.network.NutritionApiStateLayoutSubscriber;
import com.dranolio.nutrition.view.StateLayout;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * Presents the {@link RecipeDetails} for the recipe id passed in the intent.
 */
public class RecipeDetailsPresenter extends NutritionPresenter implements Lifecycle {

    /**
     * Intent extra keys. This class reads KEY_ORIGIN, RECIPE_ID and SELECTED_INGREDIENTS, and in
     * the recipe-selector case it hands the whole extras bundle to the add button.
     */
    public static final String KEY_ORIGIN = "origin.of.recipe";
    public static final String FILTER_IDS = "extras.filter.ids";
    public static final String USER_CHOICE = "extras.user.choice";
    public static final String BUCKET_FAMILY_NAME = "extras.bucket.name";
    public static final String BUCKET_ID = "extras.bucket.id";
    public static final String COACH_BUCKET = "extras.coach.bucket";
    public static final String RECIPE_MEAL_TYPE_TRACKING = "extras.recipe.meal.type.tracking";
    public static final String RECIPE_COMPLETED = "extras.recipe.completed";
    public static final String RECIPE_NAME = "extras.recipe.name";

    public static final String RECIPE_ID = "extras.recipe.id";
    public static final String RECIPE_IS_COACH_TIP = "extras.coach.tip";
    public static final String RECIPE_HAS_COOKED_ALTERNATIVE = "extras.recipe.cooked.alternative";

  /**
   * Expects an {@link ArrayList} of Integers containing the ids of preselected ingredients.
   */
  public static final String SELECTED_INGREDIENTS = "extras.selected.ingredients";

    /**
     * Supplies the RecipeDetails observable that fetchData subscribes to.
     */
    private final RecipeDataManager recipeDataManager;
    /**
     * Stays null until the first successful load, which is why onBackPressed checks it.
     * setupTracking replaces it on each success.
     */
    private RecipeDetailsTracker tracker;

    /**
     * Filled by ButterKnife.bind in onCreate, so it is null before that call.
     */
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    @BindView(R.id.action_button_container)
    ViewGroup actionButtonContainer;
    public static final String IS_COACH_RECIPE_FROM_SL = "extras.shopping.coach";

    /**
     * Built through RecipeDetailsPresenter_Factory, which passes in the provided
     * RecipeDataManager.
     */
    public RecipeDetailsPresenter(RecipeDataManager recipeDataManager) {
    this.recipeDataManager = recipeDataManager;
  }

  /**
   * Static bridge used as the add button's callback. It finishes the activity with the recipe id
   * taken from the given extras.
   */
  public static void onRecipeAdded(RecipeDetailsPresenter presenter, Bundle bundle) {
    presenter.finishWithRecipeResult(bundle);
  }

  @Override
  public void onCreate() {
    // Binding has to happen before fetchData, because the subscriber is constructed with
    // stateLayout.
    ButterKnife.bind(this, activity);
        // A missing extra yields 0, which is still sent to the data manager as a recipe id.
        int recipeId = activity.getIntent().getIntExtra(RECIPE_ID, 0);
        fetchData(recipeId);
    }

    private void fetchData(final Integer recipeId) {
        // Schedulers and the destroy-bound lifecycle transformer are applied before subscribing.
        // Each retry calls this method again and creates a fresh subscription for the same id.
        recipeDataManager.getRecipeDetails(recipeId)
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                .compose(bindUntilDestroy())
                .subscribe(new NutritionApiStateLayoutSubscriber<RecipeDetails>(stateLayout) {
                    @Override
                    public void onRetryClicked() {
                        // Restarts the whole load. A later success then rebuilds the tracker, the
                        // list and the button.
                        fetchData(recipeId);
                    }

                    @Override
                    public void onApiError(NutritionApiException e) {
                        Timber.d(e, "Error loading recipe details with id %d!", recipeId);
                        // The subscriber passes itself as the second argument, which connects the
                        // error state to this subscriber's onRetryClicked.
                        RecipeDetailsPresenter.this.stateLayout.showError(InlineError.UNKNOWN, this);
                    }

                    @Override
                    public void onSuccess(RecipeDetails recipeDetails) {
                        // Tracking runs first, because fillList and setupActionButton both pass
                        // the tracker on. The same personalization is shared by the list and the
                        // button.
                        setupTracking(recipeDetails);
                        RecipePersonalization recipePersonalization = initRecipePersonalization(recipeDetails);
                        fillList(recipeDetails, recipePersonalization);
                        setupActionButton(recipeDetails, recipePersonalization);
                    }
                });
    }

    private void fillList(RecipeDetails recipeDetails, RecipePersonalization personalization) {
        // The recycler is looked up directly instead of through a ButterKnife binding.
        RecyclerView view = activity.findViewById(R.id.recycler);
        view.setLayoutManager(new LinearLayoutManager(activity.getBaseContext()));
        // A null animator turns off RecyclerView item animations.
        view.setItemAnimator(null);
        if (activity != null) {
            view.setAdapter(new RecipeDetailsAdapter(recipeDetails, personalization, activity, tracker));
        }
    }

    private RecipePersonalization initRecipePersonalization(RecipeDetails recipeDetails) {
        // Null when the extra is absent. RecipePersonalization then skips preselection.
        ArrayList<Integer> selectedIngredientIds =
                activity.getIntent().getIntegerArrayListExtra(SELECTED_INGREDIENTS);

        return new RecipePersonalization(recipeDetails, selectedIngredientIds);
    }

  /**
   * Reads RECIPE_ID from the bundle (0 if absent) and returns it under "result_added_recipe_id"
   * with RESULT_CODE_RECIPE_ADDED before closing the activity.
   */
  private void finishWithRecipeResult(Bundle intent) {
    int resultRecipeId = intent.getInt(RECIPE_ID);
    Intent output = new Intent().putExtra("result_added_recipe_id", resultRecipeId);
    activity.setResult(RecipeDetailsActivity.RESULT_CODE_RECIPE_ADDED, output);
    activity.finish();
  }

  private void setupActionButton(RecipeDetails recipeDetails, RecipePersonalization recipePersonalization) {
    String originOfRecipe = activity.getIntent()
      .getStringExtra(RecipeDetailsPresenter.KEY_ORIGIN);
    // Only the literal "origin_recipe_selector" gets the add button. Every other origin gets the
    // logging button.
    if (originOfRecipe.equals("origin_recipe_selector")) {
    Bundle extras = activity.getIntent().getExtras();
    // The lambda captures the same extras bundle, so the result id is the one this screen was
    // opened with.
    View actionButton = AddRecipeButton.createView(actionButtonContainer, extras, () -> onRecipeAdded(this, extras));
      actionButtonContainer.addView(actionButton);
    } else {
      LoggingButtonPresenter loggingButtonPresenter =
        new LoggingButtonPresenter(activity, recipeDetails, activity.getIntent(), tracker, recipePersonalization);
      // Reuses the adapter-style presenter outside the list: it creates one view holder in the
      // container and binds it as position 0.
      RecipeDetailsAdapter.ViewHolder viewHolder = loggingButtonPresenter.onCreateViewHolder(actionButtonContainer);
      actionButtonContainer.addView(viewHolder.itemView);
      loggingButtonPresenter.onBindViewHolder(viewHolder, 0);
    }
  }

  private void setupTracking(RecipeDetails recipeDetails) {
        String origin = activity.getIntent().getStringExtra(KEY_ORIGIN);
        // The tracker's time window starts when the details load, not when the activity is
        // created.
        tracker = RecipeDetailsTracker.createAndStartTracker(
                activity, origin, recipeDetails.trackingName()
        );
    }

  @Override
  public void onPause() {
    // NOP
  }

  @Override
  public void onResume() {
    // NOP
  }

  @Override
  public boolean onBackPressed() {
    // A back press before the first successful load logs nothing.
    if (tracker != null) {
      tracker.trackDetailEvent(activity.getString(R.string.event_label_back));
    }
    return false;
  }

}
