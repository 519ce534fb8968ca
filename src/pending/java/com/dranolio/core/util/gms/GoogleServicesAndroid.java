package com.dranolio.core.util.gms;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

import reactive.AsyncValue;

import callables.IndexedCallable;

import java.io.IOException;

import operators.CallableAsyncValue;

public class GoogleServicesAndroid implements GoogleServices {

    private final Context context;

    public GoogleServicesAndroid(Context context) {
        this.context = context;
    }

    @Override
    public AsyncValue<String> fetchAdvertisingId() {
        IndexedCallable callable = new IndexedCallable(this, 0);
        return new CallableAsyncValue<String>(callable);
    }

    /**
     * Static bridge to the private lookup; exceptions pass through unchanged.
     */
    public static String fetchId(GoogleServicesAndroid service)
            throws GooglePlayServicesNotAvailableException, IOException {
        return service.loadAdvertisingId();
    }
    
    private String loadAdvertisingId() throws GooglePlayServicesNotAvailableException, IOException  {
        // getAdvertisingIdInfo blocks and throws IllegalStateException on the main thread; missing
        // Play Services or an I/O failure propagate as the declared exceptions.
        AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
        return adInfo.getId();
    }
}
