/*
 * Accumulates a run from successive location fixes. Each submitted fix is appended to the waypoint
 * list, and its distance from the previous fix is added to a running total in whole metres. The
 * resulting RunningUpdate is then published to observers. reset clears the total, the waypoints,
 * the carried fraction and the previous fix, so the next fix starts a new run; nothing is
 * published on reset.
 */
package com.dranolio.training

import android.location.Location
import com.dranolio.core.location.GeoLocationManager.GpsQuality
import com.dranolio.training.model.RunningUpdate
import com.google.android.gms.maps.model.LatLng
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RunningDataCollector @Inject constructor() {

    private var lastLocation: Location? = null

    private var distanceRemainder = 0f

    /**
     * A PublishRelay never terminates and delivers only the updates submitted after a subscriber
     * joins.
     */
    private val relay = PublishRelay.create<RunningUpdate>()
    private var lastUpdate: RunningUpdate = RunningUpdate.empty()

    private val waypointList = ArrayList<LatLng>()

    fun observer(): Observable<RunningUpdate> {
        return relay
    }

    fun submit(location: Location, gpsQuality: GpsQuality) {
        waypointList.add(LatLng(location.latitude, location.longitude))
        // Distance must be computed before lastLocation is replaced, because calculateDistance
        // measures from the previous fix.
        lastUpdate = prepareUpdate(calculateDistance(location), gpsQuality, location)
        lastLocation = location
        relay.accept(lastUpdate)
    }

    fun reset() {
        lastUpdate = RunningUpdate.empty()
        lastLocation = null
        distanceRemainder = 0f
        waypointList.clear()
    }

    val waypoints: List<LatLng>
        get() = waypointList

    private fun prepareUpdate(
        distance: Int,
        quality: GpsQuality,
        location: Location
    ): RunningUpdate {
        // When lastUpdate is the empty value, a new update starts with the current Date. Otherwise
        // the start Date is kept and this segment is added: a total of 120 plus a segment of 7
        // gives 127.
        return if (lastUpdate === RunningUpdate.empty()) {
            RunningUpdate(Date(), quality, distance, waypointList, location)
        } else {
            lastUpdate.copy(
                gpsQuality = quality,
                distance = lastUpdate.distance + distance,
                waypoints = waypointList,
                location = location
            )
        }
    }

    private fun calculateDistance(location: Location): Int {
        // The first location after reset adds 0. Fractional metres of each segment carry over
        // into the next one.
        val segment = (lastLocation?.distanceTo(location) ?: 0f) + distanceRemainder
        // Segments of 3.4 m then 2.8 m return 3 and keep 0.4, then 3.2 returns 3 and keeps 0.2.
        val whole = segment.toInt()
        distanceRemainder = segment - whole
        return whole
    }
}
