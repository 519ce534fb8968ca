/*
 * Shows the recipes of one coach bucket for the user to pick from, with a horizontal row of filter
 * tags and a filter button in the toolbar. onCreate reads the bucket and the starting filter state
 * from the launch intent, builds both lists, and then hands control to the injected presenter. The
 * presenter drives the screen through the View callbacks below, and clicks in the lists, menu and
 * retry buttons go back to it. Results from the food-preference filter screen and the recipe
 * details screen are collected into one shared result intent. That intent tells the caller whether
 * the filter changed and which recipe was added.
 */
package com.dranolio.nutrition.coach.recipeselector;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.bucketfamilies.RecipeFilterActivity;
import com.dranolio.nutrition.coach.recipeselector.model.ActivatableFilterTag;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.core.Injector;
import com.dranolio.nutrition.core.error.InlineError;
import com.dranolio.nutrition.dashboard.webservice.model.UserBucketDetails;
import com.dranolio.nutrition.dashboard.webservice.model.UserBucketRecipeListItem;
import com.dranolio.nutrition.recipe.details.RecipeDetailsActivity;
import com.dranolio.nutrition.shoppinglist.common.AddToShoppingListPresenterFactory;
import com.dranolio.nutrition.shoppinglist.common.ShoppingListAddUndoModule;
import com.dranolio.nutrition.shoppinglist.common.UndoAddToShoppingListMvp;
import com.dranolio.nutrition.util.presenter.ToolbarPresenter;
import com.dranolio.nutrition.view.NutritionSnackBar;
import com.dranolio.nutrition.view.StateLayout;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import javax.inject.Inject;

public class RecipeSelectorActivity extends BaseActivity implements RecipeSelectorMvp.View, UndoAddToShoppingListMvp.View {

    /**
     * Result extras set on resultData. The new filter flag is present only when it differs from
     * the starting one, and the added recipe id is set just before the screen finishes.
     */
    public static final String RESULT_NEW_FILTER_STATE = "result_filter_changed";
    public static final String RESULT_ADDED_RECIPE_ID = "result_added_recipe_id";

    private static final String EXTRA_COACH_BUCKET = "extra_coach_bucket";
    private static final String EXTRA_FILTER_ACTIVE = "extra_filter_active";
    /**
     * onActivityResult uses these request codes to tell the filter screen's answer from the recipe
     * details screen's answer, so the two must stay distinct.
     */
    private static final int REQUEST_CODE_RECIPE_FILTER = 0x1234;
    private static final int REQUEST_CODE_RECIPE_DETAILS = 0x4321;

    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    @BindView(R.id.recycler_view_recipes)
    RecyclerView recipeRecyclerView;

    @BindView(R.id.recycler_view_tags)
    RecyclerView filterTagRecyclerView;

    @Inject
    RecipeSelectorMvp.Presenter presenter;
    @Inject
    AddToShoppingListPresenterFactory addSlPresenterFactory;
    @Inject
    UndoAddToShoppingListMvp.Presenter undoSlPresenter;

    private RecipeSelectorAdapter recipeAdapter;
    private FilterTagAdapter filterTagAdapter;
    private MenuItem filterItem;

    /**
     * The filter state the screen was opened with, kept so onActivityResult can tell whether the
     * caller needs to learn of a change.
     */
    private boolean initialFilterState;
    /**
     * A single result intent is reused across returns, so a filter change and a later recipe
     * addition both reach the caller in the same result.
     */
    private Intent resultData = new Intent();

    /**
     * The way to start this screen that onCreate expects, since onCreate reads both extras without
     * checking that they are present.
     */
    public static Intent newIntent(Context context, UserBucketDetails coachBucket, boolean filterActive) {
        return new Intent(context, RecipeSelectorActivity.class)
                .putExtra(EXTRA_COACH_BUCKET, coachBucket)
                .putExtra(EXTRA_FILTER_ACTIVE, filterActive);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_recipe_selector;
    }

    @Override
    protected String getScreenName() {
        return "INVALID";
    }

    @Override
    protected void injectMembers() {
        // Builds a per-activity subcomponent with this activity as the view for both modules, then
        // fills the @Inject fields; this must run before onCreate uses presenter.
        Injector.getAppComponent().plus(
                new RecipeSelectorModule(this),
                new ShoppingListAddUndoModule(this))
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the list setup, because initRecipeList and initFilterTagList
        // use the bound RecyclerViews.
        ButterKnife.bind(this);

        ToolbarPresenter toolbarPresenter = ToolbarPresenter.createBuilder(this)
                .inverseColors()
                .setTitle(getString(R.string.fl_mob_nut_recipe_selector_title))
                .setBackNavigation()
                .setMenu(R.menu.bucket_family_detail_menu, this::onMenuItemClicked)
                .build();

        // filterItem is kept so onMenuItemClicked can match clicks against it and setFilterActive
        // can swap its icon.
        Menu actionsMenu = toolbarPresenter.getMenu();
        filterItem = actionsMenu.findItem(R.id.menu_recipe_filter);

        UserBucketDetails coachBucketDetails = getIntent().getExtras().getParcelable(EXTRA_COACH_BUCKET);
        initialFilterState = getIntent().getExtras().getBoolean(EXTRA_FILTER_ACTIVE);

        // Both adapters exist before presenter.init, so View callbacks such as showRecipes or
        // setFilterTags find them ready even if the presenter calls them at once.
        initRecipeList(coachBucketDetails.id());
        initFilterTagList();
        presenter.init(coachBucketDetails, initialFilterState);
    }

    @Override
    protected void onDestroy() {
        // Both presenters are released here, while the activity is still intact, before the base
        // class finishes teardown.
        presenter.dispose();
        undoSlPresenter.dispose();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_RECIPE_FILTER && resultCode == RecipeFilterActivity.RECIPE_FILTER_RESPONSE_CODE) {
            // A missing extra counts as true. Example: the screen opens with false and the filter
            // screen returns true, so the extra is set to true; if a later return gives false
            // again, the extra is removed while RESULT_OK stays set, so the caller sees no change.
            boolean newFilterState = data.getBooleanExtra("recipe.filter.response.value", true);
            presenter.onRecipeFilterChanged(newFilterState);

            if (newFilterState != initialFilterState) {
                resultData.putExtra(RESULT_NEW_FILTER_STATE, newFilterState);
            } else {
                resultData.removeExtra(RESULT_NEW_FILTER_STATE);
            }
            setResult(RESULT_OK, resultData);
        } else if (requestCode == REQUEST_CODE_RECIPE_DETAILS && resultCode == RecipeDetailsActivity.RESULT_CODE_RECIPE_ADDED) {
            // Reads the same key string as RESULT_ADDED_RECIPE_ID and falls back to 0 when it is
            // absent. The screen then closes, so the caller gets the id together with any filter
            // change already recorded.
            int recipeId = data.getIntExtra("result_added_recipe_id", 0);
            resultData.putExtra(RESULT_ADDED_RECIPE_ID, recipeId);
            setResult(RESULT_OK, resultData);
            finish();
        }
        // Any other request or result code falls through to the base class untouched.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initRecipeList(int bucketId) {
        // Item clicks pass only the recipe on to the presenter; the adapter also receives the
        // shopping list presenter factory, the bucket id and the activity lifecycle.
        recipeAdapter = new RecipeSelectorAdapter((recipe, position, view) -> presenter.onRecipeClicked(recipe),
                addSlPresenterFactory, bucketId, lifecycle());

        recipeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        recipeRecyclerView.setAdapter(recipeAdapter);
    }

    private void initFilterTagList() {
        filterTagAdapter = new FilterTagAdapter((tag, position, view) -> presenter.onFilterTagClicked(tag));

        filterTagRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        filterTagRecyclerView.setAdapter(filterTagAdapter);
    }

    private boolean onMenuItemClicked(MenuItem item) {
        // Only the filter item is handled here; returning false leaves any other menu item
        // unhandled by this listener.
        if (item.equals(filterItem)) {
            presenter.onFilterButtonClicked();
            return true;
        }
        return false;
    }

    @Override
    public void showLoading() {
        stateLayout.showLoading();
    }

    @Override
    public void showNoConnectionError() {
        // Both error states offer a retry that goes back to the presenter, and they differ only in
        // the inline error shown.
        stateLayout.showError(InlineError.NO_CONNECTION, view -> presenter.onRetryClicked());
    }

    @Override
    public void showApiError() {
        stateLayout.showError(InlineError.UNKNOWN, view -> presenter.onRetryClicked());
    }

    @Override
    public void showEmptyState() {
        stateLayout.showEmptyView();
    }

    @Override
    public void showRecipes(List<UserBucketRecipeListItem> recipes) {
        // The state layout switches to content before the adapter is filled, so any earlier
        // loading, empty or error view is replaced.
        stateLayout.showContent();
        recipeAdapter.setRecipes(recipes);
    }

    @Override
    public void setFilterActive(boolean isFilterActive) {
        // Only the icon changes; the item works the same in both states.
        filterItem.setIcon(isFilterActive ? R.drawable.icn_filter_active : R.drawable.icn_filter_inactive);
    }

    @Override
    public void setFilterTags(List<ActivatableFilterTag> filterTags) {
        filterTagAdapter.setTags(filterTags);
    }

    @Override
    public void updateTagState(ActivatableFilterTag tag) {
        filterTagAdapter.updateTagState(tag);
    }

    @Override
    public void hideFilterTags() {
        filterTagRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showFilterTags() {
        filterTagRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void openRecipeDetails(UserBucketRecipeListItem recipe, UserBucketDetails coachBucket, List<Integer> availableFamilies) {
        Intent recipeDetailsIntent = RecipeDetailsActivity.getRecipeSelectorIntent(
                this,
                recipe,
                coachBucket,
                availableFamilies);
        startActivityForResult(recipeDetailsIntent, REQUEST_CODE_RECIPE_DETAILS);
    }

    @Override
    public void openFoodPreferenceFilter(boolean deselectPreferences) {
        Intent recipeFilterIntent = RecipeFilterActivity.getIntent(this, deselectPreferences);
        startActivityForResult(recipeFilterIntent, REQUEST_CODE_RECIPE_FILTER);
    }

    @Override
    public void showUndoMessage(List<Integer> addedRecipeIds) {
        Snackbar snackbar = NutritionSnackBar.make(
                recipeRecyclerView,
                R.string.fl_mob_nut_added_to_shopping_list,
                Snackbar.LENGTH_LONG);
        snackbar.setAction(snackbar.getContext().getText(R.string.fl_and_nut_button_undo_delete), v -> undoSlPresenter.onUndoClicked(addedRecipeIds));
        snackbar.show();
    }
}
