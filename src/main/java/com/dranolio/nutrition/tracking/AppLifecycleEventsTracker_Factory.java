/*
 * Dagger factory that builds AppLifecycleEventsTracker from three providers: tracking, the core
 * user manager and the event config. create wraps the providers, get() pulls a value from each
 * provider and passes them to newInstance, and newInstance calls the constructor with values that
 * are already resolved.
 */
package com.dranolio.nutrition.tracking;

import dagger.internal.Factory;

import com.dranolio.core.tracking.EventConfig;
import com.dranolio.core.tracking.DranolioTracking;
import com.dranolio.core.user.auth.interfaces.CoreUserManager;

import javax.inject.Provider;

public final class AppLifecycleEventsTracker_Factory implements Factory<AppLifecycleEventsTracker> {
    private final Provider<DranolioTracking> trackingProvider;

    private final Provider<CoreUserManager> userManagerProvider;

    private final Provider<EventConfig> buildConfigProvider;

    public AppLifecycleEventsTracker_Factory(Provider<DranolioTracking> trackingProvider, Provider<CoreUserManager> userManagerProvider, Provider<EventConfig> buildConfigProvider) {
        this.trackingProvider = trackingProvider;
        this.userManagerProvider = userManagerProvider;
        this.buildConfigProvider = buildConfigProvider;
    }

    public static AppLifecycleEventsTracker_Factory create(Provider<DranolioTracking> trackingProvider, Provider<CoreUserManager> userManagerProvider, Provider<EventConfig> buildConfigProvider) {
        return new AppLifecycleEventsTracker_Factory(trackingProvider, userManagerProvider, buildConfigProvider);
    }

    /**
     * Builds directly from resolved values, so callers that already hold the dependencies can skip
     * the providers.
     */
    public static AppLifecycleEventsTracker newInstance(DranolioTracking tracking, CoreUserManager userManager, EventConfig buildConfig) {
        return new AppLifecycleEventsTracker(tracking, userManager, buildConfig);
    }

    @Override
    public AppLifecycleEventsTracker get() {
        // get() keeps no instance of its own, so each call asks every provider again and returns a
        // new tracker.
        return newInstance(trackingProvider.get(), userManagerProvider.get(), buildConfigProvider.get());
    }
}
