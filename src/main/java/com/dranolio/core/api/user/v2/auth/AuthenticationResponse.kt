/*
 * Pairs an AuthUser with an Authentication; both are required and parsed by their own adapters.
 */
package com.dranolio.core.api.user.v2.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AuthenticationResponse(
  @Json(name = "user") public val user: AuthUser,
  @Json(name = "authentication") public val authentication: Authentication,
)
