/*
 * Describes one skill-paths setting: text, a visibility flag, the selected slug-like strings in
 * value, and the full list of SkillPathItem choices; only banner may be omitted.
 */
package com.dranolio.core.api.bodyweight.v6.coach.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SkillPathsSettings(
  @Json(name = "name") public val name: String,
  @Json(name = "title") public val title: String,
  @Json(name = "subtitle") public val subtitle: String,
  @Json(name = "visibility") public val visibility: Boolean,
  @Json(name = "value") public val `value`: List<String>,
  @Json(name = "banner") public val banner: String? = null,
  @Json(name = "available_skill_paths") public val availableSkillPaths: List<SkillPathItem>,
)
