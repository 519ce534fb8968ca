/*
 * Hosts the food-preferences settings screen. The activity inflates its layout and lets the app
 * component fill the injected presenter. It then forwards create, resume and pause to that
 * presenter, which does the loading and view binding. Because onCreate calls init before onCreate
 * on the presenter, the presenter already holds its activity when it binds views against it.
 */
package com.dranolio.nutrition.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.core.Injector;
import com.dranolio.nutrition.util.presenter.ToolbarPresenter;

public class SettingsFoodActivity extends BaseActivity
{

    @Override
    protected int getLayoutResourceId ()
    {
        return R.layout.settings_food_activity;
    }


    @Inject
    SettingsFoodPresenter presenter;


    /**
     * Builds an explicit intent for this screen; starting it is left to the caller.
     */
    public static Intent getIntent (Context context)
    {
        return new Intent(context, SettingsFoodActivity.class);
    }


    @Override
    protected void injectMembers ()
    {
        Injector.getAppComponent().inject(this);
    }

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        presenter.init(this);
        presenter.onCreate();
        initToolbar();
    }

    private void initToolbar ()
    {
        // setBackgroundColor(0) passes an ARGB int of zero, which is a fully transparent color.
        ToolbarPresenter.createBuilder(this)
        .setBackgroundColor(0)
        .setBackNavigation()
        .setTitle(getString(R.string.fl_mob_nut_settings_overview_food_preferences))
        .inverseColors()
        .build();
    }

    @Override
    protected void onResume ()
    {
        super.onResume();
        presenter.onResume();
    }


    @Override
    protected void onPause ()
    {
        super.onPause();
        presenter.onPause();
    }


    @Override
    protected String getScreenName ()
    {
        return getString(R.string.screen_settings_food);
    }
}
