/*
 * Email and password pair, both required strings under JSON keys of the same names.
 */
package com.dranolio.core.api.user.v2.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Credentials(
  @Json(name = "email") public val email: String,
  @Json(name = "password") public val password: String,
)
