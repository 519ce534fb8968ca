/*
 * Hosts the shopping-list recipes screen and forwards its lifecycle to the injected presenter.
 * getIntent builds the launch intent carrying the flag that the recipe adapter reads to open in
 * edit mode. The presenter is set up with this activity after super.onCreate, paused before and
 * resumed after the base class, refreshed after certain recipe-details results, and given the
 * first chance to handle back.
 */
package com.dranolio.nutrition.shoppinglist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.core.Injector;
import com.dranolio.nutrition.dashboard.CoachMainActivity;
import com.dranolio.nutrition.shoppinglist.presenter.ShoppingListRecipePresenter;

public class ShoppingListRecipesActivity extends BaseActivity
{
    /**
     * Extra key read by ShoppingListRecipeAdapter's constructor, which treats a missing extra as
     * false.
     */
    static final String STARTED_IN_EDIT_MODE = "start.edit";
    /**
     * Package-private so the members injector can assign it; it must be set before onCreate uses
     * it.
     */
    ShoppingListRecipePresenter presenter;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.shopping_list_recipes_activity;
    }

    public static Intent getIntent(Context context, boolean editModeActive) {
        Intent intent = new Intent(context, ShoppingListRecipesActivity.class);
        intent.putExtra(STARTED_IN_EDIT_MODE, editModeActive);
        return intent;
    }

    @Override
    protected String getScreenName() {
        return getString(R.string.screen_shopping_list_recipes);
    }

    @Override
    protected void injectMembers() {
        Injector.getAppComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.init(this);
        presenter.onCreate();
    }

    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Refreshes only for recipe-details results that logged, unlogged or added the recipe to
        // the list; every other result goes to the base class.
        if (requestCode == CoachMainActivity.REQUEST_CODE_LOG_RECIPE &&
            (resultCode == CoachMainActivity.RESULT_CODE_LOGGED ||
             resultCode == CoachMainActivity.RESULT_CODE_UNLOGGED ||
             resultCode == CoachMainActivity.RESULT_ADDED_LIST)) {
            presenter.updateRecipes();
        }
        else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when the presenter did not consume the press.
        if (!presenter.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
