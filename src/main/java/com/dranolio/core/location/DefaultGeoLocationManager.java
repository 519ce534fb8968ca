/*
 * Answers location queries by combining the platform LocationManager, the runtime location
 * permissions and an injected LocationService. getGpsStatus checks, in order, that a GPS provider
 * exists, that it is enabled and that permissions are granted, and the other queries build on that
 * status. getGpsQuality grades the cached GPS fix by its age and reported accuracy. Continuous
 * updates and the settings check are passed straight through to the LocationService.
 */
package com.dranolio.core.location;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.annotation.Nullable;

import com.dranolio.core.util.Permissions;
import com.google.android.gms.common.api.Status;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import javax.inject.Inject;

public class DefaultGeoLocationManager implements GeoLocationManager {

    // Location must be newer than those thresholds to be considered as "good" / "medium"
    private static final int MAX_LOCATION_AGE_GOOD = 5000; // 5 seconds in milliseconds
    private static final float MAX_LOCATION_ACCURACY_GOOD = 20; // 20 meters
    private static final int MAX_LOCATION_AGE_MEDIUM = 15000; // 15 seconds in milliseconds
    private static final float MAX_LOCATION_ACCURACY_MEDIUM = 50; // 50 meters

    private final Context mContext;
    private final LocationManager mLocationManager;
    private final LocationService mLocationService;

    @Inject
    public DefaultGeoLocationManager(Context context, LocationService locationService) {
        mContext = context;
        mLocationService = locationService;
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public GpsStatus getGpsStatus() {
        // getAllProviders also lists disabled providers, so a device without GPS hardware and one
        // with GPS switched off both report DISABLED. Permissions are only consulted once the
        // provider is usable.
        if (deviceHasGps() && mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (hasGpsPermissions()) {
                return GpsStatus.ENABLED;
            } else {
                return GpsStatus.NO_PERMISSIONS;
            }
        } else {
            return GpsStatus.DISABLED;
        }
    }

    private boolean hasGpsPermissions() {
        return Permissions.hasPermissions(
                mContext,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private boolean deviceHasGps() {
        return mLocationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER);
    }

    @Override
    public GpsQuality getGpsQuality() {
        GpsStatus gpsStatus = getGpsStatus();
        if (gpsStatus == GpsStatus.DISABLED || gpsStatus == GpsStatus.NO_PERMISSIONS) {
            return GpsQuality.NONE;
        }

        // The status was just checked to be ENABLED, so a null here means no GPS fix is cached,
        // and that is graded BAD.
        Location location = getLastKnownLocation(Accuracy.GPS);
        if (location == null) {
            return GpsQuality.BAD;
        }

        float accuracy = location.getAccuracy();
        long ageMillis = System.currentTimeMillis() - location.getTime();

        // Both limits must hold and the comparisons are strict. A fix 3000 ms old with 15 m
        // accuracy is GOOD, one 3000 ms old with 30 m accuracy falls to MEDIUM, and one exactly
        // 5000 ms old can be MEDIUM at best.
        if (ageMillis < MAX_LOCATION_AGE_GOOD && accuracy < MAX_LOCATION_ACCURACY_GOOD) {
            return GpsQuality.GOOD;
        } else if (ageMillis < MAX_LOCATION_AGE_MEDIUM && accuracy < MAX_LOCATION_ACCURACY_MEDIUM) {
            return GpsQuality.MEDIUM;
        } else {
            return GpsQuality.BAD;
        }
    }

    @Nullable
    @Override
    public Location getLastKnownLocation(Accuracy accuracy) {

        // The GPS status gates every accuracy, so NETWORK and PASSIVE fixes are also withheld
        // while GPS is off or permission is missing.
        if (getGpsStatus() != GpsStatus.ENABLED) {
            return null;
        }

        switch (accuracy) {
            case GPS:
                return mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            case NETWORK:
                return mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            case PASSIVE:
                return mLocationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            default:
                throw new IllegalArgumentException("Unknown accuracy: " + accuracy);
        }
    }

    @Override
    public Observable<Location> requestLocationUpdates(final Request request) {
        return mLocationService.requestLocationUpdates(request);
    }

    @Override
    public Maybe<Status> checkForHighAccuracy() {
        return mLocationService.checkForHighAccuracy();
    }

}
