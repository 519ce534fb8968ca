/*
 * Groups the profile, copy and config objects of a referral profile reply; all three are required.
 */
package com.dranolio.core.api.user.V2.referral

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReferralProfileResponse(
    @Json(name = "profile")
    val profile: Profile,
    @Json(name = "copy")
    val copy: Copy,
    @Json(name = "config")
    val config: Config,
)
