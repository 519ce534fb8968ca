/*
 * The shopping list screen, built on NavigationActivity, whose own logic lives in
 * ShoppingListPresenter. The activity calls init and then onCreate on the presenter. It forwards
 * resume, pause, activity results and back presses, each after the super call.
 */
package com.dranolio.nutrition.shoppinglist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.Injector;
import com.dranolio.nutrition.navigation.NavigationActivity;
import com.dranolio.nutrition.shoppinglist.presenter.ShoppingListPresenter;

/**
 * The shopping list: the summed ingredients of the listed recipes, which the user checks off.
 */
public class ShoppingListActivity extends NavigationActivity {

    /**
     * Set by injectMembers through the app component. Every forwarding method dereferences it.
     */
    ShoppingListPresenter presenter;

    public static Intent getIntent(Context context) {
        return new Intent(context, ShoppingListActivity.class);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.shopping_list_activity;
    }

    @Override
    protected String getScreenName() {
        return getString(R.string.screen_shopping_list);
    }

    @Override
    protected void injectMembers() {
        Injector.getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init must come first so the presenter holds the activity when onCreate runs.
        presenter.init(this);
        presenter.onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results of screens opened for a result come back to the presenter only through this
        // forward.
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The presenter returns true when it handled the press; otherwise the default back
        // behaviour runs.
        if (!presenter.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
