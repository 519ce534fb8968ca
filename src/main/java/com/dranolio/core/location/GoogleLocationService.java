/*
 * Turns the fused location API of Google Play services into Rx streams over one shared
 * GoogleApiClient. Each location stream first connects the client with a blocking call, then
 * registers a listener built from the Request. activeSubscriptions counts the streams still
 * registered, so only the last one to end disconnects the client. checkForHighAccuracy connects
 * the same client and asks the settings API whether a high-accuracy request can be met. Afterwards
 * it disconnects only if no location stream is using the client.
 */
package com.dranolio.core.location;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.common.ConnectionResult;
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
import com.google.android.gms.location.LocationSettingsResult;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;
import io.reactivex.Completable;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Maybe;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.Observable;
import javax.inject.Inject;
import java.util.concurrent.atomic.AtomicInteger;

public class GoogleLocationService implements GeoLocationManager.LocationService {

    private final GoogleApiClient locationClient;
    private LocationListener locationListener;
    /**
     * Counts the location streams currently registered with the fused API; both the teardown and
     * the settings callback read it before disconnecting the shared client.
     */
    private final AtomicInteger activeSubscriptions = new AtomicInteger();

    @Inject
    public GoogleLocationService(Context context) {
        locationClient = new Builder(context)
                .addApi((Api) LocationServices.API)
                .build();
    }

    @Override
    public Observable<Location> requestLocationUpdates(GeoLocationManager.Request request) {
        // Moving to the main thread after connecting means the updates are registered from a
        // thread with a Looper, which the listener-based fused API needs to deliver callbacks.
        final Completable connectClient = connectClient()
                .observeOn(AndroidSchedulers.mainThread());

        final Observable<Location> requestUpdates = requestUpdates(request);

        // connect the client first, then continue with the location updates
        return connectClient.andThen(requestUpdates);
    }

    private Completable connectClient() {
        return Completable.create((CompletableOnSubscribe) emitter -> {
            // blockingConnect blocks whichever thread subscribes: checkForHighAccuracy subscribes
            // on the io scheduler, while requestLocationUpdates leaves the choice to its
            // subscriber. A failed connection becomes an error carrying the Play services error
            // code.
            final ConnectionResult connectionResult = locationClient.blockingConnect();
            if (!connectionResult.isSuccess()) {
                final int errorCode = connectionResult.getErrorCode();
                emitter.onError(new GooglePlayServicesNotAvailableException(errorCode));
            } else {
                emitter.onComplete();
            }
        });
    }

    private Observable<Location> requestUpdates(GeoLocationManager.Request request) {
        final Observable<Location> observable = Observable.create(emitter -> {

            final LocationListener listener = location -> {
                // Null fixes are dropped, since RxJava emitters reject null items.
                if (location != null) {
                    emitter.onNext(location);
                }
            };
            locationListener = listener;

            // Request fields are in seconds and the fused API takes milliseconds, so the default 5
            // s interval becomes 5000 ms and the 1 s fastest interval becomes 1000 ms. Multiplying
            // by 1000L keeps the product in long arithmetic.
            LocationRequest googleRequest = new LocationRequest()
                    .setPriority(getPriority(request.mAccuracy))
                    .setInterval(request.mUpdateInterval * 1000L)
                    .setFastestInterval(request.mFastestInterval * 1000L)
                    .setSmallestDisplacement((float) request.mMinDisplacement);

            // setNumUpdates(1) stops the fused API after one fix, and take(1) below completes the
            // stream after that fix so the teardown runs.
            if (request.mSingleUpdate) {
                googleRequest.setNumUpdates(1);
            }

            activeSubscriptions.incrementAndGet();
            LocationServices.FusedLocationApi.requestLocationUpdates(locationClient, googleRequest, listener);

            // stop the updates and disconnect when the subscription ends
            final AutoCloseable removeUpdates = () -> {
                // The count drops even when the client is already disconnected, which keeps it in
                // step with live streams. With two streams open, the first to end only removes its
                // listener, and the second also disconnects.
                final boolean last = activeSubscriptions.decrementAndGet() == 0;
                if (locationClient.isConnected()) {
                    LocationServices.FusedLocationApi.removeLocationUpdates(locationClient, listener);
                    if (last) {
                        locationClient.disconnect();
                    }
                }
            };
            // The cancellable runs when the subscriber disposes, when take(1) cuts the stream
            // after one fix, or when the emitter terminates.
            emitter.setCancellable(removeUpdates::close);

        });

        return request.mSingleUpdate ? observable.take(1) : observable;
    }

    private int getPriority(GeoLocationManager.Accuracy accuracy) {
        // Maps Accuracy onto fused API priority codes; anything unmatched falls back to the high
        // accuracy code.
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
        // The Maybe completes empty when settings already allow high accuracy. It succeeds with
        // the Status when a resolution dialog can fix them, and errors when the connection or the
        // check fails.
        return Maybe.create((MaybeOnSubscribe<Status>) emitter ->
                connectClient()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    final LocationRequest locationRequest = new LocationRequest();
                    locationRequest.setPriority(100); // high accuracy

                    final LocationSettingsRequest.Builder builder =
                            new LocationSettingsRequest.Builder();

                    builder.addLocationRequest(locationRequest);
                    builder.setAlwaysShow(true);

                    final LocationSettingsRequest locationSettingsRequest = builder.build();

                    LocationServices.SettingsApi.checkLocationSettings(locationClient, locationSettingsRequest)
                            .setResultCallback((ResultCallback<LocationSettingsResult>) locationSettingsResult -> {
                                final Status status = locationSettingsResult.getStatus();
                                // The client was connected only for this check, so it is released
                                // unless a location stream still holds it.
                                if (activeSubscriptions.get() == 0) {
                                    locationClient.disconnect();
                                }

                                switch (status.getStatusCode()) {
                                    case 0:
                                        // Every requirement for location settings has been satisfied
                                        emitter.onComplete();
                                        break;
                                    case 6:
                                        // Resolution dialog should be shown
                                        emitter.onSuccess(status);
                                        break;
                                    default:
                                        Timber.e("An unexpected error occured: " + locationSettingsResult.getStatus());
                                        emitter.onError(new Throwable());
                                        break;
                                }
                            });
                }, error -> emitter.onError(new Throwable()))
        );
    }
}
