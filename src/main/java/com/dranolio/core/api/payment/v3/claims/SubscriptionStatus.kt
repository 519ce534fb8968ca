/*
 * Maps each subscription status string to an enum constant, with the string held both in @Json and
 * in value. UNKNOWN is the only constant marked @Fallback.
 */
package com.dranolio.core.api.payment.v3.claims

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class SubscriptionStatus(val value: String) {
    @Json(name = "active")
    ACTIVE("active"),

    @Json(name = "inactive")
    INACTIVE("inactive"),

    @Json(name = "cancelled")
    CANCELLED("cancelled"),

    @Json(name = "paused")
    PAUSED("paused"),

    @Json(name = "grace_period")
    GRACE_PERIOD("grace_period"),

    @Json(name = "on_hold")
    ON_HOLD("on_hold"),

    @Json(name = "unknown")
    @Fallback
    UNKNOWN("unknown"),
}
