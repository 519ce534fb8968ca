/*
 * Hosts the login start screen. It receives a LoginStartPresenter by injection, and in onCreate,
 * after super.onCreate, hands itself to the presenter through init and then calls the presenter's
 * onCreate. The static getIntent builds the explicit Intent that other screens use to open it.
 */
package com.dranolio.nutrition.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.core.Injector;

import javax.inject.Inject;

public class LoginStartActivity extends BaseActivity {

    @Inject
    LoginStartPresenter presenter;

    @Override
    protected void injectMembers() {
        Injector.getAppComponent().inject(this);
    }

    public static Intent getIntent(Context context) {
        return new Intent(context, LoginStartActivity.class);
    }

    @Override
    protected String getScreenName() {
        return "INVALID";
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.login_start_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: presenter.onCreate uses its activity for view binding, strings and
        // navigation, so it is called only after init has received this activity.
        presenter.init(this);
        presenter.onCreate();
    }
}
