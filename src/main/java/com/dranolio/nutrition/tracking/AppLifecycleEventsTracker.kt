/*
 * Turns app lifecycle callbacks into tracking events: start and resume each send an app-open event
 * tagged with its open type, and close sends an app-close event. Each event records whether the
 * user is logged in at the moment of the callback, read fresh from the user manager, along with
 * the shared event config.
 */
package com.dranolio.nutrition.tracking

import com.dranolio.core.tracking.EventConfig
import com.dranolio.core.tracking.DranolioTracking
import com.dranolio.core.tracking.applifecycle.AppLifecycleEvents
import com.dranolio.core.tracking.applifecycle.AppLifecycleEvents.AppOpenType
import com.dranolio.core.tracking.applifecycle.AppLifecycleTrackingListener
import com.dranolio.core.user.auth.interfaces.CoreUserManager

class AppLifecycleEventsTracker(
    private val tracking: DranolioTracking,
    private val userManager: CoreUserManager,
    private val buildConfig: EventConfig
) : AppLifecycleTrackingListener {

    override fun onAppStarted() {
        tracking.trackEvent(
            AppLifecycleEvents.appOpen(
                userManager.isLoggedIn(),
                AppOpenType.APP_START,
                buildConfig
            )
        )
    }

    override fun onAppResumed() {
        tracking.trackEvent(
            AppLifecycleEvents.appOpen(
                userManager.isLoggedIn(),
                AppOpenType.APP_RESUME,
                buildConfig
            )
        )
    }

    /**
     * Unlike the open events, close carries no open type.
     */
    override fun onAppClosed() {
        tracking.trackEvent(AppLifecycleEvents.appClose(userManager.isLoggedIn(), buildConfig))
    }
}
