/*
 * Describes one equipment toggle: slug, text and selected must be present in JSON, while image_url
 * may be absent and defaults to null.
 */
package com.dranolio.core.api.bodyweight.v6.coach.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ToggleEquipmentItemSettings(
  @Json(name = "slug") public val slug: String,
  @Json(name = "image_url") public val imageUrl: String? = null,
  @Json(name = "text") public val text: String,
  @Json(name = "selected") public val selected: Boolean
)
