/*
 * Dashboard screen that hands most of its work to the injected CoachMainPresenter: onCreate
 * initializes it, onResume and onPause are forwarded, and results for recipe logging and the three
 * exercise requests go to it while other request codes go to the base class. It also tracks time
 * on screen, restarting a timer on each resume and sending an exit event with the elapsed time
 * when the navigation item changes while the drawer is open.
 */
package com.dranolio.nutrition.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.Injector;
import com.dranolio.nutrition.dashboard.exercise.AddExercisePresenter;
import com.dranolio.nutrition.navigation.DrawerPresenter;
import com.dranolio.nutrition.navigation.NavigationActivity;
import com.dranolio.nutrition.tracking.ActivityTimeTracker;
import com.dranolio.nutrition.tracking.TrackingEvent;

public class CoachMainActivity extends NavigationActivity {

    /**
     * Request code sent with recipe logging; the result codes below are the values such screens
     * may return.
     */
    public final static int REQUEST_CODE_LOG_RECIPE  = 1005;
    public final static int RESULT_CODE_BACK_TO_COACH = 1001;
    public final static int RESULT_CODE_LOGGED = 1002;
    public final static int RESULT_CODE_UNLOGGED = 1003;
    public final static int RESULT_ADDED_LIST = 1004;

    CoachMainPresenter coachMainPresenter;
    ActivityTimeTracker timeTracker;

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, CoachMainActivity.class);
        // CLEAR_TOP reuses an existing instance in the task and finishes activities above it
        // instead of stacking a new dashboard.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.coach_main_activity;
    }

    @Override
    protected void injectMembers() {
        Injector.getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets the section on create; onResume sets it again so it stays correct after returning
        // from other screens.
        updateTrackingSection();
        initDashboardController();
        initTracking();
    }

    private void updateTrackingSection() {
        trackSection("Planned");
    }

    private void initTracking() {
        // Without a drawer presenter no exit tracking is set up.
        if (getDrawerPresenter() == null) {
            return;
        }

        getDrawerPresenter().setItemChangeListener(new DrawerPresenter.ItemChangeListener() {
            @Override
            public void onNavigationItemChanged() {
                handleExitEventTracking();
            }
        });
    }

    private void handleExitEventTracking() {
        // The event is sent only if the drawer is open; getTimeAndReset restarts the timer, so the
        // next event measures from this one.
        if (isDrawerOpen()) {
            String eventAction = getString(R.string.event_action_coach_main_exit);
            onEvent(TrackingEvent.buildEvent(getString(R.string.event_category_coach_main), eventAction, null, timeTracker.getTimeAndReset()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only these four request codes reach the presenter; anything else falls through to the
        // base activity.
        if(requestCode == REQUEST_CODE_LOG_RECIPE || requestCode == AddExercisePresenter.REQUEST_ADD_EXERCISE ||
                requestCode == AddExercisePresenter.REQUEST_REMOVE_EXERCISE || requestCode == AddExercisePresenter.REQUEST_EDIT_EXERCISE) {
            coachMainPresenter.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void initDashboardController() {
        // init must precede onCreate so the presenter has its activity before it starts work.
        coachMainPresenter.init(this);
        coachMainPresenter.onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new timer on each resume makes the measured time count from the latest return to the
        // screen.
        timeTracker = ActivityTimeTracker.createAndStartTracker();
        updateTrackingSection();
        coachMainPresenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        coachMainPresenter.onPause();
    }

    @Override
    protected String getScreenName() {
        // Returns null as the screen name.
        return null;
    }
}
