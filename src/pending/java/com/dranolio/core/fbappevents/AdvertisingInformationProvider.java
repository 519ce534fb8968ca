package com.dranolio.core.fbappevents;

import android.content.Context;

import com.facebook.r_2;

import v1.b_2;

public class AdvertisingInformationProvider {
    private final Context context;

    public AdvertisingInformationProvider(Context context) {
        this.context = context;
    }

    /**
     * Null when no advertising info is available; the install request then fails instead of
     * sending.
     */
    public String getAdvertiserId() {
        b_2 advertisingInfo = b_2.d(context);
        return advertisingInfo == null
            ? null
            : advertisingInfo.a();
    }

    /**
     * Missing advertising info counts as not limited.
     */
    public boolean isTrackingLimited() {
        b_2 advertisingInfo = b_2.d(context);
        return advertisingInfo != null && advertisingInfo.e()
            ? true
            : false;
    }

    public boolean shouldLimitEventAndDataUsage() {
        return r_2.o(context);
    }
}
