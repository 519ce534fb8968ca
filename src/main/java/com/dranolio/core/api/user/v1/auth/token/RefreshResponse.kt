/*
 * Wraps the Auth object returned by the refresh call under the JSON key auth.
 */
package com.dranolio.core.api.user.v1.auth.token

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RefreshResponse(
  @Json(name = "auth") public val auth: Auth,
)
