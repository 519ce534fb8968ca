/*
 * Request body that pairs a numeric user id with the refresh token, using snake_case JSON keys.
 */
package com.dranolio.core.api.user.v1.auth.token

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogoutRequest(
    @Json(name = "user_id")
    val userId: Int,

    @Json(name = "refresh_token")
    val refreshToken: String,
)
