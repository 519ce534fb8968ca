/*
 * Holds one exercise entry; its JSON keys slug, name and image_url must all be non-null strings.
 */
package com.dranolio.core.api.bodyweight.v6.coach.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ExerciseBlacklistItem(
  @Json(name = "slug")
  public val slug: String,
  @Json(name = "name")
  public val name: String,
  @Json(name = "image_url")
  public val imageUrl: String,
)
