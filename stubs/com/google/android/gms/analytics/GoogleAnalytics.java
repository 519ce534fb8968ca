// Stand-in for Google Analytics for Android (com.google.android.gms:play-services-analytics), which no
// registry serves. Called members only; hits stay on the device (no analytics server).
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private boolean dryRun;
    private boolean appOptOut;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public void setDryRun(boolean dryRun) {
        this.dryRun = dryRun;
    }

    public void setAppOptOut(boolean optOut) {
        this.appOptOut = optOut;
    }

    /** Hits are dropped while dry run or opt-out is on. */
    boolean sendsHits() {
        return !dryRun && !appOptOut;
    }

    public Tracker newTracker(int configResId) {
        return new Tracker(this);
    }
}
