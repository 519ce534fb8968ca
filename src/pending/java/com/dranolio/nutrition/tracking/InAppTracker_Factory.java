package com.dranolio.nutrition.tracking;

import android.content.Context;

import b5.b_2;

import com.google.android.gms.analytics.Tracker;

import g6.a_2;

public final class InAppTracker_Factory implements b_2<InAppTracker> {
    private final a_2<Context> applicationContextProvider;

    private final a_2<Tracker> trackerProvider;

    public InAppTracker_Factory(a_2<Context> applicationContextProvider, a_2<Tracker> trackerProvider) {
        this.applicationContextProvider = applicationContextProvider;
        this.trackerProvider = trackerProvider;
    }

    public static InAppTracker_Factory create(a_2<Context> applicationContextProvider, a_2<Tracker> trackerProvider) {
        return new InAppTracker_Factory(applicationContextProvider, trackerProvider);
    }

    /**
     * Lets callers build the tracker from ready values without the providers.
     */
    public static InAppTracker newInstance(Context applicationContext, Tracker tracker) {
        return new InAppTracker(applicationContext, tracker);
    }

    @Override
    public InAppTracker get() {
        // Each call creates a new InAppTracker, so state such as the user dimensions or the
        // session flag is shared only if the caller reuses one instance.
        return newInstance(applicationContextProvider.get(), trackerProvider.get());
    }
}
