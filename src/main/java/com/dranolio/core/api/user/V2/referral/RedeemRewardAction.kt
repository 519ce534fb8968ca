/*
 * Lists the two reward redemption actions with their JSON strings; OPEN_URL is the one marked
 * Fallback.
 */
package com.dranolio.core.api.user.V2.referral

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class RedeemRewardAction(val value: String) {
    @Json(name = "share")
    SHARE("share"),

    @Json(name = "open_url")
    @Fallback
    OPEN_URL("open_url"),
}
