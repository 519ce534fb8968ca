package com.dranolio.core.api.arena.v1.home

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class AccessLevel(public val value: String) {
    @Json(name = "allowed")
    ALLOWED("allowed"),

    /**
     * The user should activate his current pending trial first.
     */
    @Json(name = "trial_activation_needed")
    TRIAL_ACTIVATION_NEEDED("trial_activation_needed"),

    /**
     * Your subscription expired
     */
    @Json(name = "subscription_expired")
    SUBSCRIPTION_EXPIRED("subscription_expired"),

    /**
     * You must activate a subscription first
     */
    @Json(name = "no_subscription")
    NO_SUBSCRIPTION("no_subscription"),

    @Fallback
    @Json(name = "unknown")
    UNKNOWN("unknown"),
}
