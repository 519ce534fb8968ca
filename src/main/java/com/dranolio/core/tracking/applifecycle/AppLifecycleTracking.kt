package com.dranolio.core.tracking.applifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

import java.util.concurrent.atomic.AtomicInteger

/**
 * This object listens to activity lifecycle events and decides if the app has been launched, resumed
 * from background or sent to background, and fires the appropriate events.
 */
class AppLifecycleTracking(
    private val lifecycleTrackingListener: AppLifecycleTrackingListener,
) : Application.ActivityLifecycleCallbacks {

    /**
     * Counts activities that have started and not yet stopped. The app is in the foreground while
     * this is above zero.
     */
    private val counter = AtomicInteger()
    /**
     * Cleared on the first foreground entry, so onAppStarted fires at most once per tracker
     * instance.
     */
    private var applicationJustStarted = true
    /**
     * Set when the last started activity stopped only to be recreated for a configuration change.
     */
    private var stoppedForConfigurationChange = false

    /**
     * Starts are only reported on a 0 to 1 transition, so moving between activities of the app
     * sends nothing.
     */
    override fun onActivityStarted(activity: Activity) {
        counter.incrementAndGet()
        val recreated = stoppedForConfigurationChange
        stoppedForConfigurationChange = false
        // if the counter was just incremented from 0 to 1 we know the app has just entered foreground
        if (counter.get() == 1 && !recreated) {
            // the first foreground entry since this tracker was created counts as an app start
            if (applicationJustStarted) {
                lifecycleTrackingListener.onAppStarted()
                applicationJustStarted = false
            } else {
                lifecycleTrackingListener.onAppResumed()
            }
        }
    }

    /**
     * A stop that brings the count to zero is reported as a close, unless the stopping activity is
     * only being recreated for a configuration change.
     */
    override fun onActivityStopped(activity: Activity) {
        counter.decrementAndGet()
        stoppedForConfigurationChange = counter.get() == 0 && activity.isChangingConfigurations
        // if the counter went to 0 the app has just entered the background
        if (counter.get() == 0 && !activity.isChangingConfigurations) {
            lifecycleTrackingListener.onAppClosed()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // no-op
    }
    override fun onActivityResumed(activity: Activity) {
        // no-op
    }
    override fun onActivityPaused(activity: Activity) {
        // no-op
    }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // no-op
    }
    override fun onActivityDestroyed(activity: Activity) {
        // no-op
    }
}
