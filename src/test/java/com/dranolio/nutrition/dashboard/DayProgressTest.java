/*
 * Checks the coach dashboard's progress display after meals are logged on the backend with
 * loggedElsewhere, before the screen opens. With three planned buckets, one logged bucket gives 1
 * of 3, the first-checked header icon, and a checkmark on that bucket's row only. Two logged
 * buckets give the finished icon, and three switch the header to the completed layout. The last
 * test moves the week timeline to tomorrow and waits for that day's own progress.
 */
package com.dranolio.nutrition.dashboard;

import static backend.Screens.await;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dranolio.nutrition.R;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** What the dashboard shows as done: per bucket its checkmark, per day the header's count and icon. */
@RunWith(RobolectricTestRunner.class)
public class DayProgressTest extends CoachUserTest {

    /**
     * Today as yyyy-MM-dd, the form the dashboard query takes; it is fixed when the class loads.
     */
    private static final String TODAY = LocalDate.now().toString();

    @Test
    public void aLoggedBucketIsCheckedAndCountedInItsDaysHeader() throws Exception {
        // Logs the bucket at index 1, lunch, so only the middle bucket row should show the
        // checkmark.
        loggedElsewhere(TODAY, 1);
        CoachMainActivity screen = Robolectric.buildActivity(CoachMainActivity.class).setup().get();

        List<RecyclerView.ViewHolder> rows = holders(screen);
        assertEquals(R.layout.daily_goal_progress, rows.get(0).getItemViewType());
        assertEquals(screen.getString(R.string.fl_and_nut_progress_of, 1, 3), header(screen));
        assertEquals(R.drawable.icn_daily_goal_first_checked, shownResource(rows.get(0).itemView.findViewById(R.id.daily_goal_icon)));
        List<Integer> checks = new ArrayList<>();
        for (RecyclerView.ViewHolder row : rows.subList(1, 4)) {
            checks.add(shownResource(row.itemView.findViewById(R.id.img_cooked)));
        }
        // Rows 1 to 3 are the buckets; oval_6 is shown on the rows not logged.
        assertEquals(List.of(R.drawable.oval_6, R.drawable.icn_circle_checkmark_completed_big, R.drawable.oval_6), checks);
    }

    @Test
    public void aDayWithEveryBucketLoggedShowsTheCompletedHeader() throws Exception {
        loggedElsewhere(TODAY, 0);
        loggedElsewhere(TODAY, 2);
        CoachMainActivity screen = Robolectric.buildActivity(CoachMainActivity.class).setup().get();
        assertEquals(R.layout.daily_goal_progress, holders(screen).get(0).getItemViewType());
        // Two of three logged shows the finished icon while the header keeps the progress layout.
        assertEquals(R.drawable.icn_daily_goal_finished,
                shownResource(holders(screen).get(0).itemView.findViewById(R.id.daily_goal_icon)));

        loggedElsewhere(TODAY, 1);
        // A new screen is built so the dashboard is loaded again, now with the third bucket
        // logged.
        screen = Robolectric.buildActivity(CoachMainActivity.class).setup().get();
        assertEquals(R.layout.daily_goal_completed, holders(screen).get(0).getItemViewType());
        assertEquals(screen.getString(R.string.fl_and_nut_progress_of, 3, 3), header(screen));
    }

    @Test
    public void anotherDayOfTheTimelineShowsItsOwnProgress() throws Exception {
        loggedElsewhere(TODAY, 0);
        CoachMainActivity screen = Robolectric.buildActivity(CoachMainActivity.class).setup().get();
        assertEquals(screen.getString(R.string.fl_and_nut_progress_of, 1, 3), header(screen));

        tomorrow(screen).performClick();

        // Tomorrow's dashboard loads after the click and nothing is logged for it, so the header
        // is polled until it reads 0 of 3.
        await(() -> screen.getString(R.string.fl_and_nut_progress_of, 0, 3).equals(header(screen)));
    }

    /** Tomorrow's cell of the week timeline: after today's in this week's page, else the first of the next week's. */
    private static View tomorrow(CoachMainActivity screen) {
        ViewPager weeks = screen.findViewById(R.id.viewpager);
        List<View> pages = new ArrayList<>();
        for (int page = 0; page < weeks.getChildCount(); page++) {
            pages.add(weeks.getChildAt(page));
        }
        pages.sort(Comparator.comparingInt(View::getLeft)); // last, this and next week
        Calendar today = Calendar.getInstance();
        // Tomorrow's position from the week's first day: today's offset 0 to 6, plus one. For
        // example, with Sunday (1) first and today Saturday (7), (7 - 1 + 7) % 7 + 1 = 7.
        int index = (today.get(Calendar.DAY_OF_WEEK) - today.getFirstDayOfWeek() + 7) % 7 + 1;
        // Positions below 7 stay on this week's page (index 1); 7 spills onto next week's page
        // (index 2).
        ViewGroup days = pages.get(index < 7 ? 1 : 2).findViewById(R.id.container);
        // Index 7 wraps to 0, the first cell of next week's page.
        return days.getChildAt(index % 7).findViewById(R.id.container);
    }
}
