/*
 * Four required values mapped to snake_case JSON keys; the generated adapter flags any of them
 * that is null or absent.
 */
package com.dranolio.core.api.user.v2.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Authentication(
  @Json(name = "refresh_token") public val refreshToken: String,
  @Json(name = "id_token") public val idToken: String,
  @Json(name = "expires_in") public val expiresIn: Int,
  @Json(name = "audience") public val audience: String,
)
