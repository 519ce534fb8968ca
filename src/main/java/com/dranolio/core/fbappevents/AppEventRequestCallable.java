/*
 * Supplier handed to Observable.defer: each call() rereads the stored provider and source through
 * createAppEventRequest, so advertiser data is collected at subscription time, not at
 * construction.
 */
package com.dranolio.core.fbappevents;

import java.util.concurrent.Callable;

public final class AppEventRequestCallable implements Callable {
    public final AdvertisingInformationProvider provider;
    public final FacebookAppEvent.AppSource source;

    public AppEventRequestCallable(AdvertisingInformationProvider advertisingInformationProvider, FacebookAppEvent.AppSource appSource) {
        this.provider = advertisingInformationProvider;
        this.source = appSource;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return FacebookAppEvent.createAppEventRequest(this.provider, this.source);
    }
}
