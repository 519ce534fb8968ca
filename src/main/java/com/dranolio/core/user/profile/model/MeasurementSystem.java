/*
 * Metric or imperial system, read from and written to JSON as the same lowercase word that is kept
 * in mSerializedName.
 */
package com.dranolio.core.user.profile.model;

import com.google.gson.annotations.SerializedName;

public enum MeasurementSystem {
    @SerializedName("metric")
    METRIC("metric"),
    @SerializedName("imperial")
    IMPERIAL("imperial");

    public final String mSerializedName;

    MeasurementSystem(String serializedName) {
        mSerializedName = serializedName;
    }
}
