/*
 * Activity on the navigation-drawer base that forwards its lifecycle to Assess2Presenter:
 * injection fills the presenter, onCreate gives it this activity and starts it, and back presses
 * go to the presenter first.
 */
package com.dranolio.nutrition.assessment2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.Injector;
import com.dranolio.nutrition.navigation.NavigationActivity;

/**
 * Hosts the second assessment (eating habits, schedule, style), which a coach user takes after
 * buying the coach.
 */
public class Assess2Activity extends NavigationActivity {

    Assess2Presenter presenter;

    public static Intent getIntent(Context context) {
        return new Intent(context, Assess2Activity.class);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.assessment_2_activity;
    }

    @Override
    protected String getScreenName() {
        return getString(R.string.screen_assess2_start);
    }

    @Override
    protected void injectMembers() {
        Injector.getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is given this activity before its onCreate runs.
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
    public void onBackPressed() {
        // When the presenter does not consume the press, the base class's back handling takes
        // over.
        if (!presenter.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
