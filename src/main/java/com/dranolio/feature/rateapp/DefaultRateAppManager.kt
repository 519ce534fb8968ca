/*
 * Decides whether the rating prompt may appear by requiring a feature flag, network access, an
 * available Play Store and three stored rating preferences all to agree.
 */
package com.dranolio.feature.rateapp

import com.dranolio.core.tracking.featureflags.Feature
import com.dranolio.core.tracking.featureflags.FeatureFlags
import com.dranolio.core.util.PackageUtils
import com.dranolio.core.util.network.NetworkManager

class DefaultRateAppManager(private val rateAppPreferencesHelper: RateAppPreferencesHelper,
                            private val packageUtils: PackageUtils,
                            private val networkManager: NetworkManager,
                            private val featureFlags: FeatureFlags) : RateAppManager {
    override fun shouldShowRateApp(): Boolean {
        // Checks run left to right and stop at the first false one; the scheduled time must be
        // strictly before now, so a stored 5000 read at a clock of 5000 still returns false.
        return featureFlags.isEnabled(Feature.RATING_POPUP) &&
                networkManager.isOnline() &&
                packageUtils.isGooglePlayStoreAvailable() &&
                !rateAppPreferencesHelper.appCrashedLastExecution() &&
                rateAppPreferencesHelper.shouldAskForRating() &&
                rateAppPreferencesHelper.rateAppTime() < System.currentTimeMillis()
    }
}
