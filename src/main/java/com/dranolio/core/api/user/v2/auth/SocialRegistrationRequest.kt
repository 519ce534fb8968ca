/*
 * Wraps registration data under the "user" key, with an optional referral id defaulting to null.
 */
package com.dranolio.core.api.user.v2.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SocialRegistrationRequest(
    @Json(name = "user")
    val user: SocialRegistrationData,
    @Json(name = "referral_id")
    val referralId: String? = null
)
