package com.dranolio.core.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.Status;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Location updates from the platform LocationManager, which SharedLocationService falls back to when
 * Play services cannot deliver them. A missing permission or provider ends the stream with an error.
 */
public class AndroidLocationService implements GeoLocationManager.LocationService {

    private final LocationManager locationManager;

    @Inject
    public AndroidLocationService(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public Observable<Location> requestLocationUpdates(GeoLocationManager.Request request) {
        final Observable<Location> observable = Observable.create(emitter -> {
            final LocationListener listener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (location != null) {
                        emitter.onNext(location);
                    }
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            locationManager.requestLocationUpdates(getProvider(request.mAccuracy),
                    request.mUpdateInterval * 1000L, request.mMinDisplacement, listener, Looper.getMainLooper());
            emitter.setCancellable(() -> locationManager.removeUpdates(listener));
        });
        return request.mSingleUpdate ? observable.take(1) : observable;
    }

    /**
     * The platform offers no resolution dialog: completes when the GPS provider is on, else fails.
     */
    @Override
    public Maybe<Status> checkForHighAccuracy() {
        return Maybe.fromCallable(() -> {
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                throw new IllegalStateException("GPS provider is disabled");
            }
            return null;
        });
    }

    private static String getProvider(GeoLocationManager.Accuracy accuracy) {
        switch (accuracy) {
            case NETWORK:
                return LocationManager.NETWORK_PROVIDER;
            case PASSIVE:
                return LocationManager.PASSIVE_PROVIDER;
            default:
                return LocationManager.GPS_PROVIDER;
        }
    }
}
