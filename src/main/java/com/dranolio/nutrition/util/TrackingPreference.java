/*
 * Get/set pairs for the persisted tracking section name and time.
 */
package com.dranolio.nutrition.util;

interface TrackingPreference {

    String trackingName();

    long trackingTime();

    void trackingName(String value);

    void trackingTime(long value);
}
