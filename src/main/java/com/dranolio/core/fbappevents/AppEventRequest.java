/*
 * Gson body for an app event: the outer object has one "event" field, whose nested content carries
 * source, event name, advertiser id and two tracking flags, all as strings.
 */
package com.dranolio.core.fbappevents;

import com.google.gson.annotations.SerializedName;

class AppEventRequest {
    @SerializedName("event") private AppEventRequestContent inner;

    /**
     * Arguments are copied as given; a null stays null, and a default Gson instance leaves such
     * fields out of the JSON.
     */
    AppEventRequest(String appSource, String name, String advertiserId, String advertiserTrackingEnabled, String applicationTrackingEnabled) {
        inner = new AppEventRequestContent();
        inner.applicationSource = appSource;
        inner.name = name;
        inner.advertiserId = advertiserId;
        inner.advertiserTrackingEnabled = advertiserTrackingEnabled;
        inner.applicationTrackingEnabled = applicationTrackingEnabled;
    }

    private static class AppEventRequestContent {
        @SerializedName("application_source") String applicationSource;
        @SerializedName("name") String name;
        @SerializedName("advertiser_id") String advertiserId;
        @SerializedName("advertiser_tracking_enabled") String advertiserTrackingEnabled;
        @SerializedName("application_tracking_enabled") String applicationTrackingEnabled;
    }
}
