/*
 * Supplies advertising data for app events from a Context: the id and the tracking-limit flag each
 * call AttributionIdentifiers.getAttributionIdentifiers separately, so one request may read them
 * from two lookups.
 */
package com.dranolio.core.fbappevents;

import android.content.Context;

import com.facebook.FacebookSdk;

import com.facebook.internal.AttributionIdentifiers;

public class AdvertisingInformationProvider {
    private final Context context;

    public AdvertisingInformationProvider(Context context) {
        this.context = context;
    }

    public String getAdvertiserId() {
        AttributionIdentifiers advertisingInfo = AttributionIdentifiers.getAttributionIdentifiers(context);
        return advertisingInfo == null
            ? null
            : advertisingInfo.getAndroidAdvertiserId();
    }

    public boolean isTrackingLimited() {
        AttributionIdentifiers advertisingInfo = AttributionIdentifiers.getAttributionIdentifiers(context);
        // A null lookup counts as not limited, so this returns false when no identifiers are
        // available.
        return advertisingInfo != null && advertisingInfo.isTrackingLimited()
            ? true
            : false;
    }

    public boolean shouldLimitEventAndDataUsage() {
        return FacebookSdk.getLimitEventAndDataUsage(context);
    }
}
