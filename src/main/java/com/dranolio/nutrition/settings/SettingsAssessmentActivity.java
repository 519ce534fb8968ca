/*
 * Opens the second assessment from the settings. The shared Assess2Presenter is switched to
 * settings mode between init and onCreate, and the activity forwards resume, pause and back
 * presses to it. A back press that the presenter does not handle falls through to the default,
 * which closes the screen.
 */
package com.dranolio.nutrition.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.assessment2.Assess2Presenter;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.core.Injector;

/**
 * The second assessment opened from the coach settings: it skips the start page, and back from
 * the first question closes it.
 */
public class SettingsAssessmentActivity extends BaseActivity {

    /**
     * Set by injectMembers through the app component before onCreate uses it.
     */
    Assess2Presenter presenter;

    public static Intent getIntent(Context context) {
        return new Intent(context, SettingsAssessmentActivity.class);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.assessment_2_activity;
    }

    @Override
    protected String getScreenName() {
        return getString(R.string.screen_assess2_habits_setting);
    }

    @Override
    protected void injectMembers() {
        Injector.getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.init(this);
        // Runs after init and before onCreate, so onCreate already sees settings mode.
        presenter.configureForSettings();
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
        // Only an unhandled back press reaches the default behaviour, which closes the activity.
        if (!presenter.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
