package com.dranolio.nutrition.tracking;

import b5.b_2;

import com.dranolio.core.tracking.EventConfig;
import com.dranolio.core.tracking.DranolioTracking;
import com.dranolio.core.user.auth.interfaces.CoreUserManager;

import g6.a_2;

/**
 * Builds a new AppLifecycleEventsTracker on every get(); the factory itself caches nothing.
 */
public final class AppLifecycleEventsTracker_Factory implements b_2<AppLifecycleEventsTracker> {
    private final a_2<DranolioTracking> trackingProvider;

    private final a_2<CoreUserManager> userManagerProvider;

    private final a_2<EventConfig> buildConfigProvider;

    /**
     * Providers are stored unresolved and only asked for values when get() is called, so creating
     * the factory does not create any dependencies.
     */
    public AppLifecycleEventsTracker_Factory(a_2<DranolioTracking> trackingProvider, a_2<CoreUserManager> userManagerProvider, a_2<EventConfig> buildConfigProvider) {
        this.trackingProvider = trackingProvider;
        this.userManagerProvider = userManagerProvider;
        this.buildConfigProvider = buildConfigProvider;
    }

    public static AppLifecycleEventsTracker_Factory create(a_2<DranolioTracking> trackingProvider, a_2<CoreUserManager> userManagerProvider, a_2<EventConfig> buildConfigProvider) {
        return new AppLifecycleEventsTracker_Factory(trackingProvider, userManagerProvider, buildConfigProvider);
    }

    /**
     * Lets callers build the tracker from ready values without going through the providers.
     */
    public static AppLifecycleEventsTracker newInstance(DranolioTracking tracking, CoreUserManager userManager, EventConfig buildConfig) {
        return new AppLifecycleEventsTracker(tracking, userManager, buildConfig);
    }

    @Override
    public AppLifecycleEventsTracker get() {
        // Each call asks all three providers again, in constructor argument order.
        return newInstance(trackingProvider.get(), userManagerProvider.get(), buildConfigProvider.get());
    }
}
