/*
 * Drives the coach dashboard screen: it loads the dashboard for a selected date from
 * DashboardDataManager, shows its buckets in a list, sets the toolbar title and exercise action,
 * and reports user actions to InAppTracker. onCreate binds the views, sets up the list, the week
 * toolbar and the menu, then fetches data for the current date. While resumed, the presenter is
 * registered on the default EventBus. A DayClickEvent changes selectedDate and refetches, a
 * BucketSelectedEvent opens the bucket detail screen, and a WeekChangeEvent restarts the
 * elapsed-time count. Any activity result triggers another fetch for selectedDate.
 */
package com.dranolio.nutrition.dashboard;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.ActivityResult;
import com.dranolio.nutrition.core.Lifecycle;
import com.dranolio.nutrition.core.NutritionPresenter;
import com.dranolio.nutrition.core.error.InlineError;
import com.dranolio.nutrition.core.error.network.NutritionApiException;
import com.dranolio.nutrition.dashboard.exercise.ExerciseActionController;
import com.dranolio.nutrition.dashboard.webservice.DashboardDataManager;
import com.dranolio.nutrition.dashboard.webservice.model.DashboardOutput;
import com.dranolio.nutrition.dashboard.webservice.model.UserBucketListItem;
import com.dranolio.nutrition.tracking.ActivityTimeTracker;
import com.dranolio.nutrition.tracking.InAppTracker;
import com.dranolio.nutrition.tracking.TrackingEvent;
import com.dranolio.nutrition.util.DateUtil;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;
import com.dranolio.nutrition.util.network.NutritionApiStateLayoutSubscriber;
import com.dranolio.nutrition.util.presenter.ToolbarPresenter;
import com.dranolio.nutrition.view.StateLayout;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.Date;

import timber.log.Timber;

public class CoachMainPresenter extends NutritionPresenter implements Lifecycle, ActivityResult {

    /**
     * Request code for the bucket detail screen; onActivityResult does not check it and refetches
     * on every result.
     */
    private static final int REQUEST_CODE_COACH_ITEM = 1005;

    private final DashboardDataManager dashboardDataManager;
    private final TimeToolbarPresenter timeToolbarPresenter;
    private final InAppTracker tracker;
    private final ExerciseActionController exerciseActionController;

    /**
     * Date the dashboard is shown for. It is set to now in onCreate and replaced on each
     * DayClickEvent, and it is reused by the too-far-in-future retry, the exercise action and
     * activity results.
     */
    private Date selectedDate;

    private BucketRecyclerViewAdapter adapter;
    private ToolbarPresenter toolbarPresenter;

    /**
     * First bucket with an exercise id from the latest successful load, or null; it is handed to
     * the exercise action when that menu item is tapped.
     */
    private UserBucketListItem exerciseBucket;
    /**
     * Menu returned by the toolbar presenter, null until initToolbar runs; it is passed to
     * ExerciseActionController to show or hide the exercise item.
     */
    private Menu toolbarMenu;

    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.recipe_recycler)
    RecyclerView recyclerView;

    /**
     * Measures time between tracked events. A new one is created on each onResume and is read and
     * reset by trackEvent, so it is null until the first resume.
     */
    private ActivityTimeTracker timeTracker;

    public CoachMainPresenter(DashboardDataManager dashboardDataManager,
                              TimeToolbarPresenter timeToolbarPresenter,
                              InAppTracker tracker,
                              ExerciseActionController exerciseActionController) {
        this.dashboardDataManager = dashboardDataManager;
        this.timeToolbarPresenter = timeToolbarPresenter;
        this.tracker = tracker;
        this.exerciseActionController = exerciseActionController;
    }

    @Override
    public void onCreate() {
        // Binding must come first, since initRecyclerView and the fetch callbacks use stateLayout
        // and recyclerView.
        ButterKnife.bind(this, activity);

        initRecyclerView();

        // add time toolbar for date
        timeToolbarPresenter.init(activity);
        // init runs before onCreate because TimeToolbarPresenter.onCreate binds its views against
        // activity.
        timeToolbarPresenter.onCreate();

        // The toolbar and its menu are set up before the fetch, so the success and error callbacks
        // find toolbarPresenter and toolbarMenu in place.
        initToolbar();

        // selectedDate must be set before fetchData and trackView, which both read it.
        selectedDate = new Date();

        fetchData(selectedDate);

        trackView();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onResume() {
        timeToolbarPresenter.onResume();

        // Paired with the unregister call in onPause, so register and unregister stay balanced over
        // each resume/pause cycle.
        EventBus.getDefault().register(this);
        // Starts a fresh timer on every resume, so the first tracked event after it reports the
        // time since the resume.
        timeTracker = ActivityTimeTracker.createAndStartTracker();

    }

    @Override
    public void onPause() {
        timeToolbarPresenter.onPause();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads selectedDate whatever requestCode or resultCode arrives.
        fetchData(selectedDate);
    }

    /**
     * Requests the dashboard for date, with the subscription tied to the presenter's destroy by
     * bindUntilDestroy. On success it fills the toolbar and list; on an API error it picks the
     * error view by code.
     */
    private void fetchData(final Date date) {
        dashboardDataManager.getDashboard(date).compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                .compose(bindUntilDestroy())
                .subscribe(new NutritionApiStateLayoutSubscriber<DashboardOutput>(stateLayout) {
                    @Override
                    public void onRetryClicked() {
                        // Retries with the date captured by this call, not the current
                        // selectedDate.
                        fetchData(date);
                    }

                    @Override
                    public void onApiError(NutritionApiException e) {
                        // exercise button should be hided on any of errors
                        exerciseActionController.hideAddExercise(toolbarMenu);

                        // Example: 402 shows the no-coach message without a retry action. 404
                        // clears the title, then shows the no-coach message when
                        // DateUtil.beforeToday reports the date as past, otherwise the
                        // too-far-in-future message with retry. Any other code logs the error and
                        // shows the unknown error.
                        switch (e.errorCode()) {
                            case 402:
                                showNoCoachError();
                                break;
                            case 404:
                                updateToolbarTitle(null);

                                if (DateUtil.beforeToday(date)) {
                                    showNoCoachError();
                                } else {
                                    showTooFarInTheFutureError();
                                }

                                break;
                            default:
                                Timber.d(e, "Error loading dashboard!");
                                CoachMainPresenter.this.stateLayout.showError(InlineError.UNKNOWN, this);
                                break;
                        }
                    }

                    @Override
                    public void onSuccess(DashboardOutput dashboardOutput) {
                        // Each success replaces exerciseBucket, the title and all list items with
                        // those from this response.
                        updateExerciseToolbarButton(dashboardOutput);

                        updateToolbarTitle(dashboardOutput);

                        adapter.setItems(dashboardOutput.getBuckets());
                    }
                });
    }

    /**
     * Tracks a tap on another day of the current week as a past-day or future-day timeline event.
     * Both compared values are day-of-year numbers. With today on day 100, a tap on day 102 of the
     * same week counts as future, day 98 as past, and day 100 sends nothing.
     */
    private void trackDayClick(Date date) {
        Calendar calendar = Calendar.getInstance();
        int currentWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        int currentDayOfMonth = calendar.get(Calendar.DAY_OF_YEAR);
        calendar.setTime(date);
        int newWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        int newDayOfMonth = calendar.get(Calendar.DAY_OF_YEAR);
        if (newWeek != currentWeek) {
            //Timeline has scrolled to new week, this is tracked separately
            return;
        }
        if (currentDayOfMonth == newDayOfMonth) {
            //Clicked on same day
            return;
        }
        String action = activity.getString(R.string.event_action_coach_main_timeline);
        if (newDayOfMonth > currentDayOfMonth) {
            trackEvent(action, activity.getString(R.string.event_action_coach_main_future_day));
        } else {
            trackEvent(action, activity.getString(R.string.event_action_coach_main_past_day));
        }
    }

    /**
     * Item taps are posted as BucketSelectedEvent on the default EventBus, so they reach onEvent
     * only while the presenter is registered between onResume and onPause.
     */
    private void initRecyclerView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));

        adapter = new BucketRecyclerViewAdapter();
        adapter.setOnItemClickListener(new BucketRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(UserBucketListItem bucket) {
                EventBus.getDefault().post(new BucketSelectedEvent(bucket));
            }
        });

        recyclerView.setAdapter(adapter);
    }

    private void initToolbar() {

        toolbarPresenter = ToolbarPresenter.createBuilder(activity)
                .inverseColors()
                .setNavigationDrawer((DrawerLayout) activity.findViewById(R.id.drawer_layout))
                .build();

        // Only the exercise item is handled, returning true; any other item returns false.
        toolbarMenu = toolbarPresenter.setMenu(R.menu.dashboard_coach_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.menu_action_exercise) {
                    trackEvent(activity.getString(R.string.event_action_coach_main_add_exercise));
                    // Passes exerciseBucket from the latest successful load, which is null if no
                    // bucket had an exercise id or nothing has loaded yet.
                    exerciseActionController.handleOnExerciseClick(activity, exerciseBucket, selectedDate);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Passes a null listener, so this error view offers no retry.
     */
    private void showNoCoachError() {
        InlineError error = InlineError.create(R.string.fl_mob_nut_coach_section_no_coach_user_that_day, 0, 0);
        stateLayout.showError(error, null);
    }

    private void showTooFarInTheFutureError() {
        InlineError error = InlineError.create(R.string.fl_mob_nut_coach_section_day_to_far_in_future,
                R.string.fl_mob_nut_table_loading_error_view_retry, 0);

        // The retry reloads the current selectedDate.
        stateLayout.showError(error, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchData(selectedDate);
            }
        });
    }

    /**
     * Handles bucket taps from the list: it tracks the bucket's meal type name and opens its
     * detail screen for a result, which onActivityResult answers with a refetch.
     */
    public void onEvent(BucketSelectedEvent selectedEvent) {
        trackEvent(selectedEvent.getItem().getMealTypeTrackingName());
        Intent intent = UserBucketDetailActivity.createIntent(activity, selectedEvent.getItem());

        activity.startActivityForResult(intent, REQUEST_CODE_COACH_ITEM);
    }

    /**
     * Restarts the elapsed time when the week pager changes page, so the next event's time counts
     * from the page change.
     */
    public void onEvent(WeekChangeEvent event) {
        timeTracker.reset();
    }

    /**
     * Adopts the tapped day's date, tracks the tap and loads that day; TimeToolbarPresenter and
     * each registered DayItemPresenter receive the same event.
     */
    public void onEvent(DayClickEvent event) {
        selectedDate = event.getDayItemPresenter().getDate();
        trackDayClick(selectedDate);
        fetchData(selectedDate);
    }

    private void trackEvent(String action) {
        trackEvent(action, null);
    }

    /**
     * Each event sends the time since the previous tracked event or resume, since getTimeAndReset
     * restarts the timer; extraLabel is null for one-argument calls.
     */
    private void trackEvent(String action, String extraLabel) {
        String category = activity.getString(R.string.event_category_coach_main);
        long time = timeTracker.getTimeAndReset();

        tracker.trackEvent(TrackingEvent.buildEvent(category, action, extraLabel, time));
    }

    /**
     * Records selectedDate with the tracker before the screen view is sent.
     */
    private void trackView() {
        tracker.handleCoachDate(selectedDate);
        tracker.trackView(activity.getString(R.string.screen_coach_main),
                9, 11, 10);
    }

    /**
     * Picks the first bucket whose hasExerciseId is true, or null if there is none. It stores that
     * bucket for the menu action and lets ExerciseActionController update the toolbar menu for it.
     * Example: buckets [meal, exercise A, exercise B] yield exercise A.
     */
    private void updateExerciseToolbarButton(DashboardOutput output) {

        UserBucketListItem exerciseBucket = null;
        for (UserBucketListItem bucket : output.getBuckets()) {
            if (bucket.hasExerciseId()) {
                exerciseBucket = bucket;
                break;
            }
        }

        this.exerciseBucket = exerciseBucket;

        exerciseActionController.updateToolbarActions(activity, toolbarMenu, exerciseBucket);
    }

    /**
     * A null output clears the title, as on a 404. Otherwise the week number is raised to at least
     * 1: 0 or -2 gives week 1, while 3 stays 3.
     */
    private void updateToolbarTitle(DashboardOutput dashboardOutput) {
        if (dashboardOutput == null) {
            toolbarPresenter.updateTitle("");
            return;
        }

        int weekNum = Math.max(1, dashboardOutput.getWeekNum());
        toolbarPresenter.updateTitle(activity.getString(R.string.fl_and_nut_dashboard_title, weekNum));
    }
}
