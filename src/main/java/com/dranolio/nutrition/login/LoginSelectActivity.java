/*
 * Hosts the email and Facebook login screen. It gives BaseActivity its layout and screen name, and
 * in onCreate it sets the window background and a transparent toolbar with back navigation before
 * handing the activity to the injected LoginSelectPresenter. Activity results are forwarded to
 * that presenter so the Facebook login callback can complete. getIntent builds launch intents
 * whose boolean extra tells the presenter whether to prefill the stored email.
 */
package com.dranolio.nutrition.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.core.Injector;
import com.dranolio.nutrition.util.presenter.ToolbarPresenter;

import javax.inject.Inject;

public class LoginSelectActivity extends BaseActivity {
    /**
     * Holds a boolean, not an address: true asks the presenter to fill the email field from the
     * stored user data.
     */
    static final String EXTRA_PREFILLED_MAIL = "extra.user.mail";

    @Inject LoginSelectPresenter loginSelectPresenter;

    @Override protected int getLayoutResourceId() {
        return R.layout.login_select_activity;
    }

    @Override protected void injectMembers() {
        Injector.getAppComponent().inject(this);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initBackground();
        initToolbar();
        loginSelectPresenter.init(this);

        handleTracking();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on, whatever the request code; the presenter's callback manager
        // decides which results concern Facebook login.
        loginSelectPresenter.onActivityResult(requestCode, resultCode, data);
    }

    private void initBackground() {
        getWindow().setBackgroundDrawableResource(R.drawable.bg_startarea);
    }

    private void initToolbar() {
        ToolbarPresenter.createBuilder(this)
            .setBackgroundColor(Color.TRANSPARENT)
            .setBackNavigation()
            .setTitle(getString(R.string.fl_mob_nut_login_select_title))
            .build();
    }


    private void handleTracking() {
        resetTracking();
    }

    @Override protected String getScreenName() {
        return getString(R.string.screen_login_select);
    }

    public static Intent getIntent(Context context) {
        // Defaults to no prefill, so the email field starts empty.
        return getIntent(context, false);
    }

    public static Intent getIntent(Context context, boolean canBePrefilled) {
        return new Intent(context, LoginSelectActivity.class)
            .putExtra(LoginSelectActivity.EXTRA_PREFILLED_MAIL, canBePrefilled);
    }
}
