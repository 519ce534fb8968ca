/*
 * Maps the JSON strings approved and pending to two constants, each keeping its wire string in
 * value.
 */
package com.dranolio.core.api.user.V2.referral

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = false
)
enum class InvitationStatus(val value: String) {
    @Json(name = "approved")
    APPROVED("approved"),
    @Fallback
    @Json(name = "pending")
    PENDING("pending")
}
