/*
 * Carries a running session's progress as a Parcelable and derives elapsed duration, average speed
 * and pace from it. Duration is measured against the current clock on every read, so speed and
 * pace change between calls on the same object.
 */
package com.dranolio.training.model

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.dranolio.core.location.GeoLocationManager
import com.google.android.gms.maps.model.LatLng
import java.util.Date
import java.util.concurrent.TimeUnit

data class RunningUpdate(
    val startDate: Date,
    val gpsQuality: GeoLocationManager.GpsQuality,
    val distance: Int,
    val waypoints: List<LatLng>,
    val location: Location
) : Parcelable {

    companion object {
        /**
         * A single shared sentinel with start at the epoch and distance -1; empty() hands back
         * this same instance each time.
         */
        private val empty = RunningUpdate(Date(0), GeoLocationManager.GpsQuality.NONE, -1, emptyList(), Location(""))

        fun empty(): RunningUpdate = empty

        @JvmField
        val CREATOR = object : Parcelable.Creator<RunningUpdate> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                RunningUpdate(
                    readSerializable() as Date,
                    GeoLocationManager.GpsQuality.valueOf(readString()!!),
                    readInt(),
                    List(readInt()) { LatLng.CREATOR.createFromParcel(this) },
                    readParcelable(RunningUpdate::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<RunningUpdate>(size)
        }
    }

    val duration: Int
        get() {
            val duration = Date().time - startDate.time
            return TimeUnit.MILLISECONDS.toSeconds(duration).toInt()
        }

    val avgSpeed: Int
        get() = if (duration == 0) 0 else (distance / (duration / 3600.0)).toInt()

    /**
     * Seconds per 1000 distance units: for example, 1800 seconds over 5000 gives 1800 / 5.0 = 360.
     */
    val avgPace: Int
        get() = if (distance == 0) 0 else (duration.div(distance / 1000.0)).toInt()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeSerializable(startDate)
            writeString(gpsQuality.name)
            writeInt(distance)
            writeInt(waypoints.size)
            for (waypoint in waypoints) {
                // Waypoints are written without a class name, so the reader must call
                // LatLng.CREATOR directly, as createFromParcel does.
                waypoint.writeToParcel(this, 0)
            }
            writeParcelable(location, flags)
        }
    }

    override fun describeContents() = 0
}
