/*
 * Supplies DashboardDataManager instances through Dagger's Factory interface from three providers:
 * the API, the tracker and the exception function. Every get() call takes one value from each
 * provider and constructs a new manager, since this class keeps no instance itself.
 */
package com.dranolio.nutrition.dashboard.webservice;

import dagger.internal.Factory;

import com.dranolio.nutrition.core.error.network.NutritionApiExceptionFunc;
import com.dranolio.nutrition.tracking.InAppTracker;

import javax.inject.Provider;

public final class DashboardDataManager_Factory implements Factory<DashboardDataManager> {
    private final Provider<DashboardApi> dashboardApiProvider;

    private final Provider<InAppTracker> trackerProvider;

    private final Provider<NutritionApiExceptionFunc> exceptionFuncProvider;

    public DashboardDataManager_Factory(Provider<DashboardApi> dashboardApiProvider,
                                        Provider<InAppTracker> trackerProvider,
                                        Provider<NutritionApiExceptionFunc> exceptionFuncProvider) {
        this.dashboardApiProvider = dashboardApiProvider;
        this.trackerProvider = trackerProvider;
        this.exceptionFuncProvider = exceptionFuncProvider;
    }

    /**
     * Arguments are read from the providers in constructor order: API, tracker, exception
     * function.
     */
    @Override
    public DashboardDataManager get() {
        return newInstance(dashboardApiProvider.get(), trackerProvider.get(), exceptionFuncProvider.get());
    }

    /**
     * Only stores the providers. No provider is asked for a value until get() runs.
     */
    public static DashboardDataManager_Factory create(Provider<DashboardApi> dashboardApiProvider,
                                                      Provider<InAppTracker> trackerProvider,
                                                      Provider<NutritionApiExceptionFunc> exceptionFuncProvider) {
        return new DashboardDataManager_Factory(dashboardApiProvider, trackerProvider, exceptionFuncProvider);
    }

    /**
     * Builds a manager directly from ready values, bypassing the providers.
     */
    public static DashboardDataManager newInstance(DashboardApi dashboardApi, InAppTracker tracker,
                                                   NutritionApiExceptionFunc exceptionFunc) {
        return new DashboardDataManager(dashboardApi, tracker, exceptionFunc);
    }
}
