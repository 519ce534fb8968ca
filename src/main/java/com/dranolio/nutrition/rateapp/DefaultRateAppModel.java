/*
 * Stores the user's answer to the rate-app prompt in the same preferences DefaultRateAppManager
 * reads. One method turns prompting off, and the other postpones it.
 */
package com.dranolio.nutrition.rateapp;

import com.dranolio.feature.rateapp.RateAppMvp;
import com.dranolio.nutrition.tools.DevicePreferencesHelper;
import com.dranolio.nutrition.usersettings.UserSettingsPreferencesHelper;

import java.util.concurrent.TimeUnit;

public class DefaultRateAppModel implements RateAppMvp.Model {

    private static final long SKIP_DELAY_IN_DAYS = 7;

    private final DevicePreferencesHelper devicePreferencesHelper;
    private final UserSettingsPreferencesHelper userSettingsPreferencesHelper;

    public DefaultRateAppModel(DevicePreferencesHelper devicePreferencesHelper,
                               UserSettingsPreferencesHelper userSettingsPreferencesHelper) {
        this.devicePreferencesHelper = devicePreferencesHelper;
        this.userSettingsPreferencesHelper = userSettingsPreferencesHelper;
    }

    @Override
    public void dontAsk() {
        // Clearing this flag makes DefaultRateAppManager.shouldShowRateApp return false at its
        // first check on every later call.
        userSettingsPreferencesHelper.shouldAskForRating(false);
    }

    @Override
    public void skip() {
        // Overwrites any earlier deadline with now plus 604800000 ms; the popup counter is left
        // unchanged.
        devicePreferencesHelper.rateAppTime(
                System.currentTimeMillis() + TimeUnit.DAYS.toMillis(SKIP_DELAY_IN_DAYS));
    }
}
