/*
 * Registration screen that only forwards lifecycle, state, back presses and results to its
 * presenter. The toolbar is transparent with back navigation. Each callback calls super first and
 * then the presenter, and the presenter gets init before its own onCreate.
 */
package com.dranolio.nutrition.register;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.core.Injector;
import com.dranolio.nutrition.util.presenter.ToolbarPresenter;

/**
 * Registration screen for email or Facebook. The presenter does the work; this class forwards the
 * lifecycle, saved state, back presses and activity results to it.
 */
public class RegisterSelectActivity extends BaseActivity {

    /**
     * Set by injectMembers through the app component. Every forwarding method dereferences it.
     */
    RegisterSelectPresenter presenter;

    public static Intent getIntent(Context context) {
        return new Intent(context, RegisterSelectActivity.class);
    }

    @Override protected int getLayoutResourceId() {
        return R.layout.register_select_activity;
    }

    @Override protected void injectMembers() {
        Injector.getAppComponent().inject(this);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarPresenter.createBuilder(this)
                .setBackgroundColor(Color.TRANSPARENT)
                .setBackNavigation()
                .setTitle(getString(R.string.fl_mob_nut_login_start_register))
                .build();
        // init hands over the activity first, so the presenter's onCreate can use it.
        presenter.init(this);
        presenter.onCreate();
    }

    @Override protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    /**
     * The presenter returns true when it has handled the press itself; only otherwise does the
     * default behaviour close the screen.
     */
    @Override public void onBackPressed() {
        if (!presenter.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Android calls onRestoreInstanceState after onCreate, so the presenter's onCreate runs before
     * its saved state comes back.
     */
    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onSaveInstanceState(outState);
    }

    @Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        presenter.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Results of activities started for a result, such as the Facebook login flow, reach the
     * presenter only through this call.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override protected String getScreenName() {
        return getString(R.string.screen_register_select);
    }
}
