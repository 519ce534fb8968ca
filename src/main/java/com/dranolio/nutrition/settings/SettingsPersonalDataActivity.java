/*
 * Hosts the personal-data settings screen and forwards its lifecycle to the injected presenter.
 * Create, resume and pause go to the presenter. A country chosen in the country picker is handed
 * over through countryPicked. Results with any other request or result code are ignored.
 */
package com.dranolio.nutrition.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.common.view.CountryPickerActivity;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.core.Injector;
import com.dranolio.nutrition.util.presenter.ToolbarPresenter;

public class SettingsPersonalDataActivity extends BaseActivity
{

    @Override
    protected int getLayoutResourceId ()
    {
        return R.layout.settings_personal_data_activity;
    }


    @Inject
    SettingsPersonalDataPresenter presenter;


    public static Intent getIntent (Context context)
    {
        return new Intent(context, SettingsPersonalDataActivity.class);
    }

    @Override
    protected void injectMembers ()
    {
        Injector.getAppComponent().inject(this);
    }

    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data)
    {
        // 311 is used as both request and result code of the country selection
        if (requestCode == CountryPickerActivity.COUNTRY_PICKER_REQUEST_CODE && resultCode == CountryPickerActivity.COUNTRY_PICKER_RESULT_CODE_OK)
        {
            if (presenter != null)
            {
                // Passes the whole result intent; reading the chosen country out of it is left to
                // the presenter.
                presenter.countryPicked(data);
            }
        }
    }

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // init gives the presenter this activity before its onCreate uses it.
        presenter.init(this);
        presenter.onCreate();
        initToolbar();
    }

    @Override
    protected void onPause ()
    {
        // The presenter is paused before the base class, the reverse of onResume, where the base
        // class runs first.
        presenter.onPause();
        super.onPause();
    }

    private void initToolbar ()
    {
        // No background color is set here, so the toolbar keeps whatever color the builder
        // otherwise uses.
        ToolbarPresenter.createBuilder(this)
        .setBackNavigation()
        .setTitle(getString(R.string.fl_mob_nut_settings_aboutyou_title))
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
    protected String getScreenName ()
    {
        return getString(R.string.screen_settings_personal);
    }

}
