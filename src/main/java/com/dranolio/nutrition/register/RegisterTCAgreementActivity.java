/*
 * Hosts the terms agreement step. It supplies its layout and screen name to BaseActivity, has its
 * presenter injected and passes lifecycle calls to it. Other screens start it with getIntent and
 * REGISTER_TC_REQUEST, and RegisterSelectPresenter treats a RESULT_OK with that code as
 * acceptance.
 */
package com.dranolio.nutrition.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.core.Injector;

/***
 * Activity that shows the T&C in case a facebook user signs up
 */

public class RegisterTCAgreementActivity extends BaseActivity {

    /**
     * Request code that RegisterSelectPresenter matches in onActivityResult.
     */
    public static final int REGISTER_TC_REQUEST = 9041;

    RegisterTCAgreementPresenter presenter;

    @Override protected String getScreenName() {
        return getString(R.string.screen_register_tc_agreement);
    }

    @Override protected int getLayoutResourceId() {
        return R.layout.register_tc_agreement_activity;
    }

    @Override protected void injectMembers() {
        Injector.getAppComponent().inject(this);
    }

    @Override protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs before onCreate and after super.onCreate. The presenter must already be
        // injected by this point.
        presenter.init(this);
        presenter.onCreate();
    }

    public static Intent getIntent(Context context) {
        return new Intent(context, RegisterTCAgreementActivity.class);
    }
}
