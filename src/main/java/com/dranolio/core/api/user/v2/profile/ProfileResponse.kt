/*
 * JSON envelope that holds the profile User under the key "user"; the profile endpoints return it.
 */
package com.dranolio.core.api.user.v2.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ProfileResponse(
  @Json(name = "user")
  public val user: User
)
