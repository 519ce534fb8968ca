/*
 * Decides whether to show the rate-app prompt. It combines network and store availability,
 * last-run crash state and the user's opt-out with a stored deadline and a call counter kept in
 * device preferences. Every call that passes the early checks updates the counter. Calling
 * shouldShowRateApp more than once per intended check therefore advances the count faster.
 */
package com.dranolio.nutrition.rateapp;

import com.dranolio.core.util.PackageUtils;
import com.dranolio.feature.rateapp.RateAppManager;
import com.dranolio.nutrition.tools.DevicePreferencesHelper;
import com.dranolio.nutrition.usersettings.UserSettingsPreferencesHelper;
import com.dranolio.nutrition.util.network.NetworkManager;

import java.util.concurrent.TimeUnit;

public class DefaultRateAppManager implements RateAppManager {

    /**
     * 3 days is 259200000 ms added to the current time to form the first deadline.
     */
    private static final int FIRST_TIME_DELAY_IN_DAYS = 3;
    /**
     * Number of counted calls that must pass before the prompt can appear.
     */
    private static final int MINIMUM_APP_USAGE = 10;

    private final DevicePreferencesHelper devicePreferencesHelper;
    private final PackageUtils packageUtils;
    private final NetworkManager networkManager;
    private final UserSettingsPreferencesHelper userSettingsPreferencesHelper;

    public DefaultRateAppManager(
            DevicePreferencesHelper devicePreferencesHelper,
            PackageUtils packageUtils,
            NetworkManager networkManager,
            UserSettingsPreferencesHelper userSettingsPreferencesHelper) {

        this.devicePreferencesHelper = devicePreferencesHelper;
        this.packageUtils = packageUtils;
        this.networkManager = networkManager;
        this.userSettingsPreferencesHelper = userSettingsPreferencesHelper;
    }

    @Override
    public boolean shouldShowRateApp() {
        // Any failing gate returns false before the deadline or counter is touched, so those calls
        // do not count toward MINIMUM_APP_USAGE.
        if (!networkManager.isNetworkAvailable() ||
                !packageUtils.isGooglePlayStoreAvailable() ||
                devicePreferencesHelper.appCrashedLastExecution() ||
                !userSettingsPreferencesHelper.shouldAskForRating()) {
            return false;
        }

        long rateAppTime = devicePreferencesHelper.rateAppTime();
        // A negative stored value is treated as "no deadline yet", and only then is one written.
        if (rateAppTime < 0) {
            devicePreferencesHelper.rateAppTime(
                    System.currentTimeMillis() + TimeUnit.DAYS.toMillis(FIRST_TIME_DELAY_IN_DAYS));
        }

        int rateAppPopupCounter = devicePreferencesHelper.rateAppPopupCounter();
        // Both conditions must hold: counter 10 with the deadline past gives true, while counter 9
        // gives false whatever the time.
        boolean shouldShowRatePopup = (rateAppPopupCounter >= MINIMUM_APP_USAGE
                && rateAppTime < System.currentTimeMillis());

        // Showing resets the count to 0, so the next prompt needs another 10 counted calls.
        // Otherwise the counter grows by one; from 9 it is stored as 10.
        if (shouldShowRatePopup) {
            devicePreferencesHelper.rateAppPopupCounter(0);
        } else {
            devicePreferencesHelper.rateAppPopupCounter(rateAppPopupCounter + 1);
        }

        return shouldShowRatePopup;
    }
}
