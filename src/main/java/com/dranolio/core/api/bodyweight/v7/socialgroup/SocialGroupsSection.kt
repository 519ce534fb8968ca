package com.dranolio.core.api.bodyweight.v7.socialgroup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Entries inside items may be null, but title and the list itself are required.
 */
@JsonClass(generateAdapter = true)
public data class SocialGroupsSection(
  @Json(name = "title")
  public val title: String,
  @Json(name = "items")
  public val items: List<SocialGroupItem?>,
)
