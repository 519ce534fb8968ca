package com.dranolio.core.tracking.applifecycle

/**
 * Receives the foreground and background transitions detected by AppLifecycleTracking.
 */
interface AppLifecycleTrackingListener {

    /**
     * Called when the app has been started
     */
    fun onAppStarted()

    /**
     * Called when the app has been resumed from background
     */
    fun onAppResumed()

    /**
     * Called when the app has been closed, either from being fully in background or because the user
     * has explicitly closed it.
     */
    fun onAppClosed()
}
