/*
 * Hosts the screen where food restrictions are edited. The activity builds a toolbar with a close
 * item and a back arrow, then hands the pager and save flow to the injected presenter. Back
 * presses, from the hardware key or the toolbar arrow, go to the presenter first. The activity
 * pops itself only when the presenter does not consume them. Closing reports a cancellation to the
 * presenter before the activity finishes.
 */
package com.dranolio.nutrition.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import javax.inject.Inject;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.core.Injector;
import com.dranolio.nutrition.user.NutritionUserRepository;
import com.dranolio.nutrition.util.presenter.ToolbarPresenter;

public class SettingsFoodChangeActivity extends BaseActivity
{

    @Override
    protected int getLayoutResourceId ()
    {
        return R.layout.settings_food_change_activity;
    }


    @Inject
    SettingsFoodChangePresenter presenter;
    @Inject
    NutritionUserRepository userRepository;


    public static Intent getIntent (Context context)
    {
        return new Intent(context, SettingsFoodChangeActivity.class);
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
        // Here the toolbar is built before the presenter's init and onCreate run.
        initToolbar();
        presenter.init(this);
        presenter.onCreate();
    }

    @Override
    public void onBackPressed ()
    {
        // The presenter returns true when it handled the press itself; only false lets the
        // activity close.
        if (!presenter.onBackPressed())
        {
            super.onBackPressed();
        }
    }

    private void initToolbar ()
    {
        ToolbarPresenter.createBuilder(this)
        .setMenu(R.menu.close_menu, new Toolbar.OnMenuItemClickListener()
        {
            @Override
            public boolean onMenuItemClick (MenuItem item)
            {
                // Only the close item triggers cancellation tracking and finish(); any other item
                // is still reported as handled by returning true.
                if (item.getItemId() == R.id.close)
                {
                    presenter.handleCancelation();
                    finish();
                }

                return true;
            }
        })
        .setNavigation(R.drawable.ic_arrow_back_white_24px, new View.OnClickListener()
        {
            @Override
            public void onClick (View v)
            {
                // Routes the arrow through onBackPressed so it goes through the same presenter
                // check as the hardware back key.
                onBackPressed();
            }
        })
        .setBackgroundColor(0)
        .build();
    }


    @Override
    protected String getScreenName ()
    {
        return "INVALID";
    }


    @Override
    public void onPause ()
    {
        super.onPause();
        presenter.onPause();
    }


    @Override
    public void onResume ()
    {
        super.onResume();
        presenter.onResume();
    }
}
