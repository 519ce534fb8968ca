/*
 * Shows the details of one recipe. The static methods build the launching Intent for each entry
 * point: cookbook, coach, free section, recipe selector and shopping list. Each one tags the
 * Intent with an "origin.of.recipe" value plus recipe and bucket extras. The activity itself
 * builds the toolbar and hands lifecycle and back handling to an injected RecipeDetailsPresenter,
 * which is only assigned through injectMembers. The origin extra is read back here only to choose
 * the screen name.
 */
package com.dranolio.nutrition.recipe.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.cookbook.model.CookbookRecipe;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.core.Injector;
import com.dranolio.nutrition.dashboard.webservice.model.RecipeOrigin;
import com.dranolio.nutrition.dashboard.webservice.model.UserBucketDetails;
import com.dranolio.nutrition.dashboard.webservice.model.UserBucketRecipeListItem;
import com.dranolio.nutrition.recipe.webservice.model.RecipeListItem;
import com.dranolio.nutrition.shoppinglist.models.MealOrigin;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListRecipe;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListUserBucketInfo;
import com.dranolio.nutrition.util.presenter.ToolbarPresenter;

import java.util.ArrayList;
import java.util.List;

public class RecipeDetailsActivity extends BaseActivity {

    public static final int RESULT_CODE_RECIPE_ADDED = 0x0100;

    RecipeDetailsPresenter presenter;

    /**
     * Cookbook recipes reuse the free-section origin value but carry no bucket extras, so
     * "extras.bucket.id" and "extras.bucket.name" stay unset for them.
     */
    public static Intent getCookbookIntent(Context context, CookbookRecipe recipe) {
        return new Intent(context, RecipeDetailsActivity.class)
            .putExtra("origin.of.recipe", "origin_free_section")
            .putExtra("extras.recipe.id", recipe.getId())
            .putExtra("extras.recipe.name", recipe.getName());
    }

    /**
     * Coach launches pass the recipe's own completed flag and coach tip. They mark the recipe as a
     * user choice only when its origin is RecipeOrigin.USER_CHOICE.
     */
    public static Intent getCoachIntent(Context context, UserBucketRecipeListItem recipe, int coachBucketId,
            String coachBucketName, boolean cookedAlternative, String mealTypeTracking) {
        return new Intent(context, RecipeDetailsActivity.class)
            .putExtra("origin.of.recipe", "origin_coach")
            .putExtra("extras.recipe.id", recipe.id())
            .putExtra("extras.recipe.name", recipe.name())
            .putExtra("extras.bucket.id", coachBucketId)
            .putExtra("extras.bucket.name", coachBucketName)
            .putExtra("extras.recipe.cooked.alternative", cookedAlternative)
            .putExtra("extras.recipe.completed", recipe.completed())
            .putExtra("extras.coach.tip", recipe.coachTip())
            .putExtra("extras.user.choice", recipe.origin() == RecipeOrigin.USER_CHOICE)
            .putExtra("extras.recipe.meal.type.tracking", mealTypeTracking);
    }

    public static Intent getFreeSectionIntent(Context context, RecipeListItem recipe, int bucketId, String bucketName) {
        return new Intent(context, RecipeDetailsActivity.class)
            .putExtra("origin.of.recipe", "origin_free_section")
            .putExtra("extras.recipe.id", recipe.id())
            .putExtra("extras.recipe.name", recipe.name())
            .putExtra("extras.bucket.id", bucketId)
            .putExtra("extras.bucket.name", bucketName);
    }

    /**
     * No recipe name is added here, and the user-choice flag is always true. The filter ids are
     * copied into a new ArrayList because putIntegerArrayListExtra accepts only that type.
     */
    public static Intent getRecipeSelectorIntent(Context context, UserBucketRecipeListItem recipe,
            UserBucketDetails details, List<Integer> recipes) {
        return new Intent(context, RecipeDetailsActivity.class)
            .putExtra("origin.of.recipe", "origin_recipe_selector")
            .putExtra("extras.recipe.id", recipe.id())
            .putExtra("extras.bucket.id", details.id())
            .putExtra("extras.user.choice", true)
            .putExtra("extras.coach.bucket", details)
            .putIntegerArrayListExtra("extras.filter.ids", new ArrayList<>(recipes));
    }

    /**
     * The bucket id comes from the coach bucket when that id is positive, and otherwise from the
     * recipe info. For example, a coach bucket with id 0 gives isCoach false and the recipe info's
     * bucket id, while completed and the tracking name are still read from that bucket. Without
     * any coach bucket, completed stays false and the tracking name stays null.
     */
    public static Intent getShoppingListIntent(Context context, ShoppingListRecipe recipe) {
        int bucketId = 0;
        String mealTypeTracking = null;
        boolean isCoach = false;
        boolean completed = false;
        ShoppingListUserBucketInfo bucketInfo = recipe.userCoachBucket();

        if (bucketInfo != null) {
            bucketId = bucketInfo.id();
            isCoach = bucketId > 0;
            completed = bucketInfo.logged();
            mealTypeTracking = bucketInfo.mealTypeTrackingName();
        }

        if (bucketId <= 0) {
            bucketId = recipe.recipeInfo().bucketId();
        }

        return new Intent(context, RecipeDetailsActivity.class)
            .putExtra("origin.of.recipe", "origin_shopping_list")
            .putExtra("extras.recipe.id", recipe.recipeInfo().id())
            .putExtra("extras.recipe.name", recipe.recipeInfo().name())
            .putExtra("extras.bucket.id", bucketId)
            .putExtra("extras.recipe.completed", completed)
            .putExtra("extras.shopping.coach", isCoach)
            .putExtra("extras.user.choice", recipe.mealOrigin() == MealOrigin.EXTENDED_LIST)
            .putExtra("extras.recipe.meal.type.tracking", mealTypeTracking)
            .putIntegerArrayListExtra("extras.selected.ingredients",
                    new ArrayList<>(recipe.recipeInfo().ingredients()));
    }

    @Override
    protected void injectMembers() {
        Injector.getAppComponent().inject(this);
    }

    @Override
    protected Integer[] getHitTrackingDimensions() {
        return new Integer[] { 9, 11, 10 };
    }

    @Override
    protected String getScreenName() {
        // Calling equalsIgnoreCase on the literal keeps a missing origin extra (null) from
        // throwing; that case falls through to the default screen name.
        if ("origin_shopping_list".equalsIgnoreCase(getIntent().getStringExtra("origin.of.recipe"))) {
            return getString(R.string.screen_recipe_detail_sl);
        }

        return getString(R.string.screen_recipe_detail);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.recipe_detail_activity;
    }

    @Override
    public void onBackPressed() {
        // The presenter gets the first chance at the back press. A true result means it handled
        // the event, and the activity is not closed.
        if (presenter.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar arrow is routed through onBackPressed, so it gets the same presenter check
        // as the system back key.
        ToolbarPresenter.createBuilder(this)
            .setTitle(getString(R.string.fl_mob_nut_recipe_detail_title))
            .setBackgroundColor(ContextCompat.getColor(this, R.color.black_alpha_40))
            .setNavigation(R.drawable.ic_arrow_back_white_24px, this::navigateBack)
            .build();

        // The presenter is used here without a null check. It is only ever assigned through
        // injectMembers, so injection must already have happened by this point.
        presenter.init(this);
        presenter.onCreate();
    }

    @Override
    protected void onResume() {
        presenter.onResume();
        super.onResume();
    }

    private void navigateBack(View view) {
        onBackPressed();
    }
}
