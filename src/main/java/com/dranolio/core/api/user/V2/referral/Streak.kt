/*
 * Referral streak holding the highest streak value alongside the list of referred users.
 */
package com.dranolio.core.api.user.V2.referral

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Streak(@Json(name = "max_streak")
                  public val maxStreak: Int,
                  @Json(name = "referrals")
                  public val referrals: List<ReferredUser>)
