/*
 * Holds the single required "content" string that Moshi serializes as the pairings POST body.
 */
package com.dranolio.core.api.user.v4.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CreateStaediumEquipmentsPairingsRequest(
  @Json(name = "content")
  public val content: String
)
