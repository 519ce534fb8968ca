/*
 * Maps the JSON strings html, url and weigh-in to message types.
 */
package com.dranolio.nutrition.messages.webservice.model;

import com.google.gson.annotations.SerializedName;

public enum CoachMessageType {
    @SerializedName("html") HTML,
    @SerializedName("url") URL,
    @SerializedName("weigh-in") WEIGH_IN,
}
