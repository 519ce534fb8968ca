/*
 * Maps the claim status strings active, inactive and unknown to constants whose value repeats the
 * JSON name, with UNKNOWN marked Fallback.
 */
package com.dranolio.core.api.payment.v1.claims

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class UserClaimStatus(public val value: String) {
    @Json(name = "active")
    ACTIVE("active"),

    @Json(name = "inactive")
    INACTIVE("inactive"),

    @Json(name = "unknown")
    @Fallback
    UNKNOWN("unknown")
}
