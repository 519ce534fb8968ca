/*
 * Screen listing bucket families inside the navigation drawer. onCreate builds the toolbar with a
 * help menu, starts the presenter, initialises onboarding and records the tracking section, in
 * that order. Pause and resume are forwarded to the presenter. The presenter and
 * onboardingController fields are filled through injectMembers and must be set before onCreate
 * uses them.
 */
package com.dranolio.nutrition.bucketfamilies;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.Injector;
import com.dranolio.nutrition.navigation.NavigationActivity;
import com.dranolio.nutrition.util.presenter.ToolbarPresenter;

public class BucketFamiliesActivity extends NavigationActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, BucketFamiliesActivity.class);
    }

    BucketFamiliesPresenter presenter;
    OnboardingController onboardingController;

    @Override
    protected String getScreenName() {
        return getString(R.string.screen_bucket_family_overview);
    }

    @Override
    protected Integer[] getHitTrackingDimensions() {
        return new Integer[] {11};
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.bucket_families_list_activity;
    }

    /**
     * super is not called, so back does not finish this screen; it switches the drawer to the
     * coach section instead.
     */
    @Override
    public void onBackPressed() {
        getDrawerPresenter().switchToCoach();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ToolbarPresenter.createBuilder(this)
                .setTitle(getString(R.string.fl_and_nut_title_activity_buckets))
                .setNavigationDrawer((DrawerLayout) findViewById(R.id.drawer_layout))
                .inverseColors()
                .setMenu(R.menu.bucket_family_menu, this::onHelpMenuItemClicked)
                .build();

        // init hands the activity to the presenter first, because the presenter's onCreate binds
        // views from that activity and starts loading.
        presenter.init(this);
        presenter.onCreate();

        onboardingController.init(this);

        // The section is recorded on create and again on every resume, so returning to the screen
        // records "Free" each time.
        updateTrackingSection();
    }

    private void updateTrackingSection() {
        trackSection("Free");
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateTrackingSection();
        presenter.onResume();
    }

    @Override
    protected void injectMembers() {
        Injector.getAppComponent().inject(this);
    }

    /**
     * The onboarding controller's result is returned as the menu click result.
     */
    private boolean onHelpMenuItemClicked(final MenuItem item) {
        return onboardingController.onUserClickedHelpButton();
    }
}
