/*
 * Wraps social registration data so it serializes under a "user" JSON key.
 */
package com.dranolio.core.user.auth.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoogleRegistrationRequestV2(@Json(name = "user") val data: SocialRegistrationData)
