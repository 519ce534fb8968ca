/*
 * Times how long the recipe details screen is viewed and posts labelled events.
 * createAndStartTracker records the start time with SystemClock.elapsedRealtime. Every event
 * carries the category from a string resource, the recipe's trackingName, a label and a duration.
 * The one-argument trackDetailEvent closes the window with getTimeAndReset, while passing
 * closeWindow false reads getTime without resetting. Labels for the shopping-list origin are
 * wrapped in a prefix format string before posting.
 */
package com.dranolio.nutrition.recipe.details;

import android.content.Context;
import android.os.SystemClock;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.tracking.ActivityTimeTracker;
import com.dranolio.nutrition.tracking.TrackingEvent;

public final class RecipeDetailsTracker extends ActivityTimeTracker {
    private final Context context;
    private final String origin;
    private final String trackingName;
    private final String category;

    private RecipeDetailsTracker(long startTimestampMs, Context context, String origin,
                                 String trackingName) {
        super(startTimestampMs);
        this.context = context;
        this.origin = origin;
        this.trackingName = trackingName;
        // The category is resolved once at construction and reused for every event.
        this.category = context.getString(R.string.event_category_rora_detail);
    }

    public String getTrackingName() {
        return trackingName;
    }

    public static RecipeDetailsTracker createAndStartTracker(Context context, String origin,
                                                             String trackingName) {
        // elapsedRealtime is a monotonic clock, so changes to the wall clock do not distort the
        // measured durations.
        return new RecipeDetailsTracker(SystemClock.elapsedRealtime(), context, origin,
                trackingName);
    }

    public void trackDetailEvent(String label) {
        trackDetailEvent(label, true);
    }

    public void trackDetailEvent(String label, boolean closeWindow) {
        // Closing the window resets the timer. The next event then measures from this point; for
        // example, a 4000 ms view followed by a back press 1000 ms later reports 4000 and then
        // 1000.
        if (closeWindow) {
            trackDetailEvent(label, getTimeAndReset());
        } else {
            trackDetailEvent(label, getTime());
        }
    }

    public void trackDetailEvent(String label, long timeMs) {

        // The comparison is on the literal "origin_shopping_list", and origin must not be null
        // here. The resource is used as a format string with the original label as its argument.
        if (origin.equals("origin_shopping_list")) {
            label = context.getString(R.string.event_label_prefix_shopping_list, label);
        }
        TrackingEvent.buildAndPostEvent(category, trackingName,
                label, timeMs);
    }
}
