/*
 * Hosts the coach settings screen and hands almost all work to SettingsCoachPresenter. onCreate
 * passes the activity to the presenter, lets it bind its views and then builds an inverted-colour
 * toolbar with back navigation. Each onResume triggers the presenter's reload. The presenter field
 * must already be injected through the app component by the time onCreate reaches it.
 */
package com.dranolio.nutrition.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.core.Injector;
import com.dranolio.nutrition.util.presenter.ToolbarPresenter;

public class SettingsCoachActivity extends BaseActivity {

    SettingsCoachPresenter presenter;

    public static Intent getIntent(Context c) {
        return new Intent(c, SettingsCoachActivity.class);
    }

    @Override
    protected void injectMembers() {
        Injector.getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init must come first because the presenter's onCreate binds its views against the
        // activity it was given here.
        presenter.init(this);
        presenter.onCreate();

        initToolbarPresenter();
    }

    private void initToolbarPresenter() {
        ToolbarPresenter.createBuilder(this)
                .setTitle(getString(R.string.fl_mob_nut_settings_overview_coach))
                .setBackNavigation()
                .inverseColors()
                .build();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.settings_coach_activity;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on every resume means values changed on the goal, activity-level or assessment
        // screens show up on return.
        presenter.onResume();
    }

    @Override
    protected String getScreenName() {
        return getString(R.string.screen_settings_coach);
    }

}
