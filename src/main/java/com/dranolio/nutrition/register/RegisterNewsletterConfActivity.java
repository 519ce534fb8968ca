/*
 * Shows the newsletter choice during registration and hands all behaviour to an injected
 * RegisterNewsletterConfPresenter.
 */
package com.dranolio.nutrition.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.core.Injector;

public class RegisterNewsletterConfActivity extends BaseActivity {

    /**
     * Package-private so the members injector can assign it, and it stays null until injection has
     * run.
     */
    RegisterNewsletterConfPresenter presenter;

    /**
     * Key under which the presenter returns a registration error to the calling screen in the
     * result intent.
     */
    public static final String EXTRA_REGISTER_ERROR = "extras.register.error";
    public static final int REGISTER_ERROR_REQUEST = 904;

    public static Intent getIntent(Context context) {
        return new Intent(context, RegisterNewsletterConfActivity.class);
    }

    @Override protected int getLayoutResourceId() {
        return R.layout.register_newsletter_conf_activity;
    }

    @Override protected String getScreenName() {
        return getString(R.string.screen_register_newsletter_conf);
    }

    @Override protected void injectMembers() {
        Injector.getAppComponent().inject(this);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter receives this activity before its onCreate, which binds and looks up views
        // through the presenter's activity field.
        presenter.init(this);
        presenter.onCreate();
    }

    @Override protected void onPause() {
        super.onPause();
        presenter.onPause();
    }
}
