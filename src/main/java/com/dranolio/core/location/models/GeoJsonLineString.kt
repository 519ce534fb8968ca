/*
 * Builds a GeoJSON LineString from Android Location fixes: each addPoint(location, value) appends
 * one four-number array to coordinates, which Gson writes under the "coordinates" key.
 */
package com.dranolio.core.location.models

import android.location.Location
import com.google.gson.annotations.SerializedName
import java.util.LinkedList

class GeoJsonLineString {

    @SerializedName("type")
    val type = "LineString"

    @SerializedName("coordinates")
    private var _coordinates: MutableList<DoubleArray>? = null

    /**
     * Creates the list on first access, so callers never see null even when Gson left the field
     * unset or null.
     */
    val coordinates: MutableList<DoubleArray>
        get() {
            if (_coordinates == null) {
                _coordinates = LinkedList()
            }
            return _coordinates!!
        }

    private fun addPoint(latitude: Double, longitude: Double, altitude: Double, value: Double) {
        // Each point is stored as longitude, latitude, altitude, value, in that order.
        coordinates.add(doubleArrayOf(longitude, latitude, altitude, value))
    }

    fun addPoint(location: Location, value: Double) {
        addPoint(location.latitude, location.longitude,
                location.altitude, value)
    }
}
