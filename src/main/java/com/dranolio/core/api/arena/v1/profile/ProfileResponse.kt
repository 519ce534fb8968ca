/*
 * Wraps the single profile object that the profile endpoint returns as JSON.
 */
package com.dranolio.core.api.arena.v1.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ProfileResponse(
  @Json(name = "profile") public val profile: Profile,
)
