/*
 * Runs under Robolectric: it grants location permissions to the application, enables the GPS
 * provider on the shadow LocationManager and subscribes for one location. It then simulates a fix.
 * The quality reads BAD before any fix and GOOD after a fix with 10 m accuracy.
 */
package com.dranolio.core.location

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The README's location example: a fix from the platform's GPS provider through DefaultGeoLocationManager. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DefaultGeoLocationManagerTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Through the shadow, the test enables providers and injects locations into the same
     * LocationManager that the code under test obtains from the context.
     */
    private val platform = shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

    @Test
    fun aSingleGpsFixReachesTheCallerAndRatesTheQuality() {
        val seen = mutableListOf<Location>()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        platform.setProviderEnabled(LocationManager.GPS_PROVIDER, true)

        // The README's example.
        val locations: GeoLocationManager = DefaultGeoLocationManager(context, AndroidLocationService(context))
        // The status is ENABLED only because the provider was enabled above; otherwise no
        // subscription is made and seen stays empty.
        if (locations.gpsStatus == GeoLocationManager.GpsStatus.ENABLED) {
            locations.requestLocationUpdates(GeoLocationManager.Request().singleLocation(true))
                .subscribe { location -> seen += location }
        }

        assertEquals(GeoLocationManager.GpsQuality.BAD, locations.gpsQuality)
        platform.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 48.14; longitude = 11.58; accuracy = 10f; time = System.currentTimeMillis()
        })
        // Robolectric delivers the simulated location through the paused main looper, so idling it
        // runs the callbacks that fill seen.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(48.14 to 11.58), seen.map { it.latitude to it.longitude })
        assertEquals(GeoLocationManager.GpsQuality.GOOD, locations.gpsQuality)
    }
}
