package com.dranolio.nutrition.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.core.Injector;

/**
 * Shown after an email registration: asks the user to confirm the address, and offers to log in,
 * resend the confirmation or change the address.
 */
public class ConfirmEmailActivity extends BaseActivity {

    ConfirmEmailPresenter presenter;

    public static Intent getIntent(Context context) {
        return new Intent(context, ConfirmEmailActivity.class);
    }

    @Override protected int getLayoutResourceId() {
        return R.layout.confirm_email_activity;
    }

    @Override protected void injectMembers() {
        Injector.getAppComponent().inject(this);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.init(this);
    }

    @Override protected void onResume() {
        super.onResume();
        // The address may have been changed on the change-email screen.
        presenter.showEmail();
    }

    @Override protected String getScreenName() {
        return getString(R.string.screen_register_confirm_email);
    }
}
