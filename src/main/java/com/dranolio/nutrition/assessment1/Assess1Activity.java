/*
 * Activity that hands its lifecycle to Assess1Presenter: injection fills the presenter, onCreate
 * binds it to this activity and starts it, and resume, pause and back presses are passed on after
 * the base class has handled them.
 */
package com.dranolio.nutrition.assessment1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.core.Injector;
import com.dranolio.nutrition.util.SharedPreferenceManager;

/**
 * Hosts the first assessment, which the user takes after signing up and before any coach screen.
 */
public class Assess1Activity extends BaseActivity {

    /**
     * Filled by the app component's inject call in injectMembers, not set by this class.
     */
    Assess1Presenter presenter;

    SharedPreferenceManager sharedPreferenceManager;

    public static Intent getIntent(Context context) {
        return new Intent(context, Assess1Activity.class);
    }

    /**
     * Handles a click on the bound view as a back press, so it steps back through the pages the
     * same way the system back key does.
     */
    public static void onViewClicked(Assess1Activity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.assessment_1_activity;
    }

    @Override
    protected String getScreenName() {
        // The activity as a whole reports the goal page's screen name, which is the first entry of
        // the presenter's SCREENS.
        return getString(R.string.screen_assess1_goal);
    }

    @Override
    protected void injectMembers() {
        Injector.getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init must come before onCreate, because the presenter's onCreate binds views against the
        // activity it was given.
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

    /**
     * Back steps through the pages; on the first page it leaves the assessment.
     */
    @Override
    public void onBackPressed() {
        if (!presenter.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
