/*
 * Reads the device advertising ID from Google Play services and exposes it as an RxJava Single.
 * fetchAdvertisingId wraps a callable that goes through the static fetchId to loadAdvertisingId.
 * The lookup therefore runs only when the Single is subscribed, and again on each subscription.
 * The client's checked exceptions reach subscribers as errors.
 */
package com.dranolio.core.util.gms;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import io.reactivex.Single;

import java.io.IOException;
import java.util.concurrent.Callable;

public class GoogleServicesAndroid implements GoogleServices {

    private final Context context;

    public GoogleServicesAndroid(Context context) {
        this.context = context;
    }

    @Override
    public Single<String> fetchAdvertisingId() {
        Callable<String> callable = () -> fetchId(this);
        return Single.fromCallable(callable);
    }

    public static String fetchId(GoogleServicesAndroid service)
            throws GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException, IOException {
        return service.loadAdvertisingId();
    }
    
    private String loadAdvertisingId() throws GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException, IOException  {
        // This call blocks until Play services answers, so subscribers should run it off the main
        // thread.
        AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
        return adInfo.getId();
    }
}
