/*
 * Runs the week timeline above the coach dashboard. onCreate binds a ViewPager, fills it with a
 * WeekPagerAdapter over three week offsets and opens the middle page. Page changes post a
 * WeekChangeEvent and track a next-week or last-week event. While resumed, it listens for
 * DayClickEvent to record the picked date, which it exposes through SelectedDate. onResume and
 * onPause register and unregister it on EventBus, forward to the adapter, and onResume restarts
 * the timing used for tracking.
 */
package com.dranolio.nutrition.dashboard;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.Lifecycle;
import com.dranolio.nutrition.core.NutritionPresenter;
import com.dranolio.nutrition.tracking.ActivityTimeTracker;
import com.dranolio.nutrition.tracking.InAppTracker;
import com.dranolio.nutrition.tracking.TrackingEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TimeToolbarPresenter extends NutritionPresenter implements Lifecycle, SelectedDate {

    /**
     * Number of weeks before and after the current one; with 1 the pager has three pages and the
     * current week sits at index 1.
     */
    private static final int WEEK_OFFSET = 1; // offset for navigation

    private final InAppTracker tracker;

    /**
     * Starts as now and is replaced by each DayClickEvent received while resumed.
     */
    private Date selectedDate = new Date();

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private WeekPagerAdapter adapter;

    private ActivityTimeTracker timeTracker;


    public TimeToolbarPresenter(InAppTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Example: with WEEK_OFFSET 1 this yields the day offsets [-7, 0, 7].
     */
    private List<Integer> buildWeekOffsetInDays() {
        List<Integer> weekOffsetList = new ArrayList<>();

        for (int index = -WEEK_OFFSET; index <= WEEK_OFFSET; index++) {
            weekOffsetList.add(index * 7);
        }

        return weekOffsetList;
    }

    @Override
    public Date getSelectedDate() {
        return selectedDate;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onCreate() {
        ButterKnife.bind(this, activity);

        // The adapter receives this presenter as its SelectedDate.
        adapter = new WeekPagerAdapter(activity, this, buildWeekOffsetInDays());

        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(WEEK_OFFSET);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                EventBus.getDefault().post(new WeekChangeEvent());
                trackWeekChange(position);
            }
        });
    }

    //Gets called when user selects day
    public void onEvent(DayClickEvent dayClickEvent) {
        selectedDate = dayClickEvent.getDayItemPresenter().getDate();
        tracker.handleCoachDate(selectedDate);
        tracker.trackView(activity.getString(R.string.screen_coach_main), 9);
    }

    @Override
    public void onPause() {
        // Paired with the register call in onResume.
        EventBus.getDefault().unregister(this);
        adapter.onPause();
    }

    @Override
    public void onResume() {
        EventBus.getDefault().register(this);
        adapter.onResume();
        timeTracker = ActivityTimeTracker.createAndStartTracker();
    }

    /**
     * Position 1 is the middle, current-week page and sends nothing; higher positions count as
     * next week and lower ones as last week.
     */
    private void trackWeekChange(int newPosition) {
        if (newPosition == 1) {
            return;
        }
        if (newPosition > 1) {
            trackWeekChangeEvent(activity.getString(R.string.event_action_coach_main_next_week));
        } else {
            trackWeekChangeEvent(activity.getString(R.string.event_action_coach_main_last_week));
        }
    }

    private void trackWeekChangeEvent(String action) {
        String category = activity.getString(R.string.event_category_coach_main);
        String label = activity.getString(R.string.event_action_coach_main_timeline);
        // No event is sent before the first onResume has created timeTracker.
        if (timeTracker == null) {
            return;
        }
        long time = timeTracker.getTimeAndReset();
        // The timeline string goes in the second argument and the next-week or last-week string in
        // the third.
        tracker.trackEvent(TrackingEvent.buildEvent(category, label, action, time));
    }
}
