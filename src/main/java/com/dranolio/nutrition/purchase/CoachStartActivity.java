/*
 * Hosts the coach start screen: it builds its own launch Intent, gives its layout and screen name
 * to the navigation base class, and hands setup to the injected CoachStartPresenter.
 */
package com.dranolio.nutrition.purchase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.Injector;
import com.dranolio.nutrition.navigation.NavigationActivity;

public class CoachStartActivity extends NavigationActivity {

    CoachStartPresenter presenter;

    public static Intent getIntent(Context context) {
        return new Intent(context, CoachStartActivity.class);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init must run before onCreate, because the presenter's onCreate binds views and the
        // toolbar through this activity.
        presenter.init(this);
        presenter.onCreate();
    }

    @Override protected void injectMembers() {
        Injector.getAppComponent().inject(this);
    }

    @Override protected int getLayoutResourceId() {
        return R.layout.coach_start_activity;
    }

    @Override protected String getScreenName() {
        return getString(R.string.screen_coach_start);
    }
}
