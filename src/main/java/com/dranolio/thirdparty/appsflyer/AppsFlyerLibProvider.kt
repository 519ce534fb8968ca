/*
 * Controls AppsFlyer tracking and user id, logs named events, and exposes results as an RxJava 2
 * AppsFlyerEvent stream.
 */
package com.dranolio.thirdparty.appsflyer

import io.reactivex.Observable

interface AppsFlyerLibProvider {

    fun setTrackingStopped(stopped: Boolean)
    fun setUserId(id: String)

    fun startTracking(key: String? = null)

    fun trackEvent(name: String, data: Map<String, Any?>? = null)

    /**
     *  Stream of AppsFlyer events.
     */
    fun events(): Observable<AppsFlyerEvent>

}
