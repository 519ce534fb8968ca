package com.dranolio.core.location;

import android.location.Location;
import android.support.annotation.Nullable;

import com.google.android.gms.common.api.Status;

import io.reactivex.Maybe;
import io.reactivex.Observable;

/**
 * Provides information about user's current location.
 */
public interface GeoLocationManager {

    /**
     * In seconds.
     */
    int TIMEOUT_GPS_FIX_SEC = 30;

    /**
     * Each constant selects a platform provider in DefaultGeoLocationManager and a request
     * priority in GoogleLocationService, so a new constant must be added to both switches.
     */
    enum Accuracy {
        GPS,
        NETWORK,
        PASSIVE
    }

    enum GpsStatus {
        DISABLED,
        NO_PERMISSIONS,
        ENABLED
    }

    /**
     * Declared from worst to best, so ordinal() and compareTo rank quality; reordering changes
     * that ranking.
     */
    enum GpsQuality {
        NONE,
        BAD,
        MEDIUM,
        GOOD
    }

    /**
     * Mutable builder: each setter changes this instance and returns it, so a Request shared
     * between callers sees every change. GoogleLocationService reads the protected fields
     * directly. No setter checks its values; for example, a fastest interval larger than the
     * update interval is kept as given.
     */
    class Request {

        private static final int DEFAULT_UPDATE_INTERVAL_SEC = 5;

        protected Accuracy mAccuracy = Accuracy.GPS;
        protected int mUpdateInterval = DEFAULT_UPDATE_INTERVAL_SEC;
        protected int mFastestInterval = 1;
        protected int mMinDisplacement = 0;
        /**
         * When true, GoogleLocationService also caps its stream at the first location.
         */
        protected boolean mSingleUpdate = false;

        /**
         * Set accuracy of this request provider.
         * @param accuracy requested accuracy.
         */
        public Request accuracy(Accuracy accuracy) {
            mAccuracy = accuracy;
            return this;
        }

        /**
         * Set location updates intervals.
         * @param updateIntervalSec update interval in seconds
         * @param fastestIntervalSec fastest update interval in seconds
         */
        public Request interval(int updateIntervalSec, int fastestIntervalSec) {
            mUpdateInterval = updateIntervalSec;
            mFastestInterval = fastestIntervalSec;
            return this;
        }

        /**
         * Set the minimum displacement between location updates in meters.
         * @param minDisplacement displacement in meters
         */
        public Request minDisplacement(int minDisplacement) {
            mMinDisplacement = minDisplacement;
            return this;
        }

        /**
         * Indicates whether receive only one location update or to keep the location up to date
         * as long as the updates are active.
         *
         * @param single     is a single location update
         */
        public Request singleLocation(boolean single) {
            mSingleUpdate = single;
            return this;
        }

    }


    /**
     * Returns GPS status considering current device settings.
     */
    GpsStatus getGpsStatus();

    /**
     * Get the total GPS quality of a device. It includes user preferences (whether GPS permissions
     * are granted and GPS service is enabled) and how good is tha last GPS fix.
     */
    GpsQuality getGpsQuality();

    /**
     * Get last known location fix.
     * @return most recent location fix or null if user blocked access to location or GPS
     * is turned off.
     */
    @Nullable
    Location getLastKnownLocation(Accuracy accuracy);

    /**
     * Requests current user location updates with the given set of parameters.
     */
    Observable<Location> requestLocationUpdates(final Request request);

    /** Checks if given settings can be satisfied as they are. If not dialog window can
     * be shown at request time.
     */
    Maybe<Status> checkForHighAccuracy();

    interface LocationService {
        Observable<Location> requestLocationUpdates(Request request);
        Maybe<Status> checkForHighAccuracy();
    }

}
