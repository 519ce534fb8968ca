/*
 * Four required boolean flags keyed by the same names in JSON; none has a default, so each must be
 * present.
 */
package com.dranolio.core.api.user.v2.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Authentications(
  @Json(name = "password") public val password: Boolean,
  @Json(name = "facebook") public val facebook: Boolean,
  @Json(name = "google") public val google: Boolean,
  @Json(name = "apple") public val apple: Boolean,
)
