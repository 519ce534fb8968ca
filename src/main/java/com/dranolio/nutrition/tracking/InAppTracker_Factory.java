package com.dranolio.nutrition.tracking;

import android.content.Context;

import dagger.internal.Factory;

import com.google.android.gms.analytics.Tracker;

import javax.inject.Provider;

public final class InAppTracker_Factory implements Factory<InAppTracker> {
    private final Provider<Context> applicationContextProvider;

    private final Provider<Tracker> trackerProvider;

    public InAppTracker_Factory(Provider<Context> applicationContextProvider, Provider<Tracker> trackerProvider) {
        this.applicationContextProvider = applicationContextProvider;
        this.trackerProvider = trackerProvider;
    }

    public static InAppTracker_Factory create(Provider<Context> applicationContextProvider, Provider<Tracker> trackerProvider) {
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
