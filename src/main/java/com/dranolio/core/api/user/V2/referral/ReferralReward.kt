/*
 * Describes a referral reward: title, reward URL, call-to-action text and redeem action are
 * required, while description is nullable and defaults to null.
 */
package com.dranolio.core.api.user.V2.referral

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReferralReward(
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String? = null,
    @Json(name = "reward_url") val rewardUrl: String,
    @Json(name = "reward_cta") val rewardCta: String,
    @Json(name = "redeem_reward_action") val redeemRewardAction: RedeemRewardAction,
)
