/*
 * Serves location updates from the Google service and switches to the Android platform service if
 * the Google stream errors, for example when the Play services connection fails. The settings
 * check goes to the Google service only, with no fallback.
 */
package com.dranolio.core.location;

import android.location.Location;

import com.google.android.gms.common.api.Status;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import javax.inject.Inject;

public class SharedLocationService implements GeoLocationManager.LocationService {

    private final GeoLocationManager.LocationService mGoogleApi;
    private final GeoLocationManager.LocationService mAndroidApi;

    @Inject
    public SharedLocationService(GoogleLocationService googleApi, AndroidLocationService androidApi) {
        mGoogleApi = googleApi;
        mAndroidApi = androidApi;
    }

    @Override
    public Observable<Location> requestLocationUpdates(final GeoLocationManager.Request request) {

        return mGoogleApi.requestLocationUpdates(request)
                .onErrorResumeNext(mAndroidApi.requestLocationUpdates(request));
    }

    @Override
    public Maybe<Status> checkForHighAccuracy() {
        return mGoogleApi.checkForHighAccuracy();
    }

}
