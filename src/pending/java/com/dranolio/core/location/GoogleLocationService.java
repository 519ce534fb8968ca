package com.dranolio.core.location;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.GoogleApiClient.Builder;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationSettingsRequest;
import io.reactivex.Completable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Maybe;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.Observable;
import javax.inject.Inject;

/**
 * Delivers location updates through one Google Play services client, built per instance and shared
 * by all subscriptions.
 */
public class GoogleLocationService implements GeoLocationManager.LocationService {

    private final GoogleApiClient locationClient;
    /**
     * Holds the listener of the most recent subscription only.
     */
    private LocationListener locationListener;

    @Inject
    public GoogleLocationService(Context context) {
        locationClient = new Builder(context)
                .a((Api) LocationServices.a)
                .a();
    }

    @Override
    public Observable<Location> requestLocationUpdates(GeoLocationManager.Request request) {
        final Completable connectClient = connectClient()
                .a(io.reactivex.a.b.a_2.a());

        final Observable<Location> requestUpdates = requestUpdates(request);

        // connect the client first, then continue with the location updates
        ObjectHelper.a(requestUpdates, "next is null");
        return io.reactivex.g.a_2.a(new io.reactivex.d.e.d.a_2(connectClient, requestUpdates));
    }

    private Completable connectClient() {
        // A failed connection is reported as GooglePlayServicesNotAvailableException carrying the
        // connection error code. SharedLocationService relies on such errors to switch to the
        // Android service.
        return Completable.a((CompletableOnSubscribe) emitter -> {
            final com.google.android.gms.common.b_2 connectionResult = locationClient.c();
            if (!connectionResult.b()) {
                final int errorCode = connectionResult.c();
                emitter.a(new GooglePlayServicesNotAvailableException(errorCode));
            } else {
                emitter.a();
            }
        });
    }

    private Observable<Location> requestUpdates(GeoLocationManager.Request request) {
        final Observable<Location> observable = Observable.create(emitter -> {

            locationListener = location -> {
                // Null fixes are dropped rather than emitted.
                if (location != null) {
                    emitter.a(location);
                }
            };

            LocationRequest googleRequest = new LocationRequest()
                    .a(getPriority(request.mAccuracy))
                    .a((long) request.mUpdateInterval)
                    .b(request.mFastestInterval)
                    .a((float) request.mMinDisplacement);

            if (request.mSingleUpdate) {
                googleRequest.b();
            }

            LocationServices.b.a(locationClient, googleRequest, locationListener);

            // stop the updates and disconnect when the subscription ends
            final AutoCloseable removeUpdates = () -> {
                if (locationClient.e()) {
                    LocationServices.b.a(locationClient, locationListener);
                    locationClient.d();
                }
            };
            emitter.a(removeUpdates::close);

        });

        // take(1) keeps a single-update stream at one location on the subscriber's side as well.
        return request.mSingleUpdate ? observable.take(1) : observable;
    }

    /**
     * Maps each Accuracy to a request priority. Unlike DefaultGeoLocationManager, an unlisted
     * value falls back to high accuracy instead of throwing.
     */
    private int getPriority(GeoLocationManager.Accuracy accuracy) {
        switch (accuracy) {
            case GPS:
                return 100; // high accuracy
            case NETWORK:
                return 102; // balanced power accuracy
            case PASSIVE:
                return 105; // no power
            default:
                return 100; // high accuracy
        }
    }

    @Override
    public Maybe<Status> checkForHighAccuracy() {
        // The settings check needs a connected client, so the connection runs first. Any
        // connection error is replaced by a plain Throwable, so
        // GooglePlayServicesNotAvailableException and its code never reach the subscriber.
        return Maybe.a((MaybeOnSubscribe<Status>) emitter ->
                connectClient()
                .b(io.reactivex.j.a_2.b())
                .a(io.reactivex.a.b.a_2.a())
                .a(() -> {
                    final LocationRequest locationRequest = new LocationRequest();
                    locationRequest.a(100); // high accuracy

                    final com.google.android.gms.location.m builder =
                            new com.google.android.gms.location.m();

                    builder.a(locationRequest);
                    builder.a();

                    final LocationSettingsRequest locationSettingsRequest = builder.b();

                    LocationServices.d.a(locationClient, locationSettingsRequest)
                            .a((ResultCallback<com.google.android.gms.location.n>) locationSettingsResult -> {
                                final Status status = locationSettingsResult.b();

                                switch (status.e()) {
                                    case 0:
                                        // Every requirement for location settings has been satisfied
                                        emitter.a();
                                        break;
                                    case 6:
                                        // Resolution dialog should be shown
                                        emitter.a(status);
                                        break;
                                    default:
                                        // Unexpected status codes are logged and surfaced as a
                                        // plain Throwable without the status.
                                        d.a.a_2.e("An unexpected error occured: " + locationSettingsResult.b());
                                        emitter.a(new Throwable());
                                        break;
                                }
                            });
                }, error -> emitter.a(new Throwable()))
        );
    }
}
