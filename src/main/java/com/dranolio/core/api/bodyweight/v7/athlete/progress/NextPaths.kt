/*
 * Moshi-mapped payload pairing a description and locked flag with the SkillPath items it lists.
 */
package com.dranolio.core.api.bodyweight.v7.athlete.progress

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NextPaths(
  @Json(name = "description") val description: String,
  @Json(name = "locked") val locked: Boolean,
  @Json(name = "items") val items: List<SkillPath>
)
