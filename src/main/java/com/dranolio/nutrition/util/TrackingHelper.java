/*
 * Measures how long the app stays in the foreground under a named section, and posts that time as
 * a tab event when the section changes. Resume stamps a start time. Pause adds the elapsed time
 * and, if setNewSection flagged a switch, posts the total for the old section and moves to the new
 * one. Section and time are persisted on every pause, so a total left over from a previous process
 * is posted by startTrackingHelp.
 */
package com.dranolio.nutrition.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.BaseApplication;
import com.dranolio.nutrition.tracking.TrackingEvent;

public class TrackingHelper implements Application.ActivityLifecycleCallbacks {

    private long timeStarted;
    private String section, newSection;
    private long time;
    private BaseApplication baseApplication;
    private TrackingPreference preferences;
    private boolean initDone = false;
    private boolean shouldSendEvent;

    public void startTrackingHelp(BaseApplication application) {
        baseApplication = application;
        // Only the first call loads preferences and registers the callbacks. Later calls just
        // replace the application reference.
        if (!initDone) {
            initDone = true;
            preferences = de.devland.esperandro.Esperandro.getPreferences(TrackingPreference.class, application);
            time = preferences.trackingTime();
            section = preferences.trackingName();
            // Flushes time carried over from the previous run before starting fresh under the
            // coach section.
            if (time != 0 && section != null) {
                TrackingEvent.buildAndPostEvent(baseApplication.getString(R.string.event_category_tabs), section, time);
                time = 0;
                saveValues();
            }

            section = baseApplication.getString(R.string.event_action_coach);
            baseApplication.registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        timeStarted = System.currentTimeMillis();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Example: resumed at 1000 ms and paused at 4000 ms adds 3000 ms to the running total.
        time += System.currentTimeMillis() - timeStarted;
        if (shouldSendEvent) {
            shouldSendEvent = false;
            TrackingEvent.buildAndPostEvent(baseApplication.getString(R.string.event_category_tabs), section, time);
            time = 0;
            section = newSection;
        }
        saveValues();
    }

    private void saveValues() {
        preferences.trackingName(section);
        preferences.trackingTime(time);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * The switch is deferred to the next pause, so time until then still counts toward the current
     * section.
     */
    public void setNewSection(String section) {
        newSection = section;
        shouldSendEvent = true;
        saveValues();
    }
}
