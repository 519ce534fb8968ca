/*
 * Wraps registration data under the "user" key, with an optional referral id that defaults to
 * null.
 */
package com.dranolio.core.api.user.v2.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailRegistrationRequest(
    @Json(name = "user") val user: EmailRegistrationData,
    @Json(name = "referral_id") val referralId: String? = null
)
