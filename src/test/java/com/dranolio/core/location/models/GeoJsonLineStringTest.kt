/*
 * Serializes a one-point GeoJsonLineString with Gson. The expected coordinates are ordered
 * longitude, latitude, altitude, then the extra value passed to addPoint (3.0 here), since GeoJSON
 * puts longitude first.
 */
package com.dranolio.core.location.models

import android.app.Application
import android.location.Location
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GeoJsonLineStringTest {

    @Test
    fun aPointIsWrittenLongitudeFirst() {
        val path = GeoJsonLineString()
        path.addPoint(Location("gps").apply { latitude = 48.14; longitude = 11.58; altitude = 520.0 }, 3.0)

        assertEquals("""{"type":"LineString","coordinates":[[11.58,48.14,520.0,3.0]]}""", Gson().toJson(path))
    }
}
