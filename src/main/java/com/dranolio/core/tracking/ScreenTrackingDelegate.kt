/*
 * Lets callers set a screen name on a DranolioTracking without holding the injected Activity
 * themselves.
 */
package com.dranolio.core.tracking

import android.app.Activity
import javax.inject.Inject

class ScreenTrackingDelegate @Inject constructor(private val activity: Activity) {
    fun setScreenName(tracking: DranolioTracking, name: String) {
        tracking.setScreenName(activity = activity, screenName = name)
    }
}
