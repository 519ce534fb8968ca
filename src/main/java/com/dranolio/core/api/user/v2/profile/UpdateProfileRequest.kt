package com.dranolio.core.api.user.v2.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// Request model
@JsonClass(generateAdapter = true)
public data class UpdateProfileRequest(
  @Json(name = "user")
  public val user: UserUpdate
)
