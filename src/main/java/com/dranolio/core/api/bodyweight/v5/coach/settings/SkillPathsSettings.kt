/*
 * Models one skill-paths settings block for Moshi: six required properties, including the
 * available_skill_paths list, plus a banner that stays null unless the JSON supplies one.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SkillPathsSettings(
    @Json(name = "name") val name: String,
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String,
    @Json(name = "visibility") val visibility: Boolean,
    @Json(name = "value") val value: List<String>,
    @Json(name = "banner") val banner: String? = null,
    @Json(name = "available_skill_paths") val availableSkillPaths: List<SkillPathItem>,
)
