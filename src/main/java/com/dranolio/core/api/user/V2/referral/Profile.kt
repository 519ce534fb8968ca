/*
 * Holds a referral profile: required reward and referral lists and URL, plus a streak that is
 * optional and defaults to null.
 */
package com.dranolio.core.api.user.V2.referral

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class Profile(
    @Json(name = "referral_rewards") val referralRewards: List<ReferralReward>,
    @Json(name = "streak") val streak: Streak? = null,
    @Json(name = "referrals") val referrals: List<ReferredUser>,
    @Json(name = "referral_url") val referralUrl: String
)
