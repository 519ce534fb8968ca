/*
 * Screen for changing the activity level. It receives the current level and a coach flag through
 * its intent, shows a toolbar whose close item finishes it, and places an Assess1ActivityFragment
 * in the content container. The fragment is built from the level read out of the intent.
 */
package com.dranolio.nutrition.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.assessment1.Assess1ActivityFragment;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.core.Injector;
import com.dranolio.nutrition.user.NutritionUserRepository;
import com.dranolio.nutrition.util.presenter.ToolbarPresenter;

public class SettingsChangeActivityActivity extends BaseActivity {

    /**
     * Intent extra keys; getIntent writes both and initFragmentPresenter reads ACTIVITY_LEVEL.
     */
    public static final String IS_COACH_USER = "is.coach.user";
    public static final String ACTIVITY_LEVEL = "activity.level";

    /**
     * Package-private so SettingsChangeActivityActivity_MembersInjector can set it.
     */
    NutritionUserRepository nutritionUserRepository;

    /**
     * Static factory taking three arguments; the no-argument getIntent() used inside the activity
     * is the inherited instance method that returns the launching intent.
     */
    public static Intent getIntent(Context context, String activityLevel, boolean isCoach)
    {
        Intent intent = new Intent(context, SettingsChangeActivityActivity.class);
        intent.putExtra(ACTIVITY_LEVEL, activityLevel);
        intent.putExtra(IS_COACH_USER, isCoach);
        return intent;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.settings_change_goal_activity;
    }

    @Override
    protected String getScreenName() {
        return getString(R.string.screen_settings_activity);
    }

    @Override
    protected void injectMembers() {
        Injector.getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbarPresenter();
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would put a second copy in the container.
        if (savedInstanceState == null) {
            initFragmentPresenter();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
    }

    private void initFragmentPresenter() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The level is null if the launching intent carried no ACTIVITY_LEVEL extra.
        fragmentTransaction.add(R.id.content,
            Assess1ActivityFragment.newInstance(getIntent().getStringExtra(ACTIVITY_LEVEL)));
        fragmentTransaction.commit();
    }

    private void initToolbarPresenter() {
        ToolbarPresenter.createBuilder(this)
            .setMenu(R.menu.close_menu, new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (item.getItemId() == R.id.close)
                    {
                        finish();
                    }
                    // Returns true for every item, so every click counts as handled, even items
                    // other than close.
                    return true;
                }
            })
            .setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
            .build();
    }

}
