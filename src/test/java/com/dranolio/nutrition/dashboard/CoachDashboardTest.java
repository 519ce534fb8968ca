/*
 * Opens the coach dashboard for the user that CoachUserTest sets up, whose assessment plans three
 * meals, none of them logged.
 */
package com.dranolio.nutrition.dashboard;

import static org.junit.Assert.assertEquals;

import com.dranolio.nutrition.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The coach dashboard of a coach user with an assessment: the day's buckets. */
@RunWith(RobolectricTestRunner.class)
public class CoachDashboardTest extends CoachUserTest {

    @Test
    public void coachUserSeesTheDaysBuckets() throws Exception {
        CoachMainActivity screen = Robolectric.buildActivity(CoachMainActivity.class).setup().get();

        List<String> rows = rows(screen);
        // Four rows: the header reading 0 of 3, then one row per bucket in meal order.
        assertEquals(4, rows.size());
        assertEquals(screen.getString(R.string.fl_and_nut_progress_of, 0, 3), rows.get(0));
        assertEquals(List.of("Breakfast", "Lunch", "Dinner"), rows.subList(1, 4));
    }
}
