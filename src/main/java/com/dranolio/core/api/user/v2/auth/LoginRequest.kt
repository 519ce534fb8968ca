/*
 * Request body for login, serialized as an object holding one "authentication" credentials value.
 */
package com.dranolio.core.api.user.v2.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginRequest(
  @Json(name = "authentication") val authentication: Credentials,
)
