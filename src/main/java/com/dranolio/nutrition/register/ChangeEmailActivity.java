/*
 * Hosts the change-email screen. Injection supplies the presenter, onCreate sets a toolbar with
 * back navigation and the screen title, and the activity is then handed to the presenter, which
 * wires the input field and the button.
 */
package com.dranolio.nutrition.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.core.Injector;
import com.dranolio.nutrition.util.presenter.ToolbarPresenter;

/**
 * Lets a registered but unconfirmed user correct the email address and get the confirmation sent
 * there.
 */
public class ChangeEmailActivity extends BaseActivity {

    /**
     * Written directly by the members injector through injectMembers. It must be set before
     * onCreate uses it.
     */
    ChangeEmailPresenter presenter;

    public static Intent getIntent(Context context) {
        return new Intent(context, ChangeEmailActivity.class);
    }

    @Override protected int getLayoutResourceId() {
        return R.layout.change_email_activity;
    }

    @Override protected void injectMembers() {
        Injector.getAppComponent().inject(this);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarPresenter.createBuilder(this)
                .setBackNavigation()
                .setTitle(getString(R.string.fl_register_confirm_change_email_android))
                .build();
        // init looks up input_email and change_email_button on this activity, so the layout must
        // contain both.
        presenter.init(this);
    }

    @Override protected String getScreenName() {
        return getString(R.string.screen_register_change_email);
    }
}
