/*
 * Holds the token fields read from a JSON object, mapping snake_case keys onto three required,
 * non-null properties.
 */
package com.dranolio.core.api.user.v1.auth.token

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Auth(
    @Json(name = "id_token")
    val idToken: String,

    @Json(name = "expires_in")
    val expiresIn: Long,

    @Json(name = "audience")
    val audience: String,
)
