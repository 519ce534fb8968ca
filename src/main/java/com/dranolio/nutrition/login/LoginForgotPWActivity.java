/*
 * Screen for the forgotten-password flow that email login opens. It gets its presenter by
 * injection, hands the presenter this activity, and sets up a transparent toolbar with back
 * navigation and a title.
 */
package com.dranolio.nutrition.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import javax.inject.Inject;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.core.Injector;
import com.dranolio.nutrition.util.presenter.ToolbarPresenter;

public class LoginForgotPWActivity extends BaseActivity {

    @Inject
    LoginForgotPwPresenter presenter;

    /**
     * The intent has no extras; EmailLoginController starts this screen from the
     * invalid-credentials dialog.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, LoginForgotPWActivity.class);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.login_forgot_pw_activity;
    }

    @Override
    protected void injectMembers() {
        // Fills the injected presenter field from the app component.
        Injector.getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter is given this activity before the toolbar is built.
        presenter.init(this);
        initToolbar();
    }

    private void initToolbar() {
        ToolbarPresenter.createBuilder(this)
                .setBackgroundColor(Color.TRANSPARENT)
                .setBackNavigation()
                .setTitle(getString(R.string.fl_mob_nut_login_select_forgot_password))
                .build();
    }

    @Override
    protected String getScreenName() {
        return getString(R.string.screen_login_forgot_pw);
    }
}
