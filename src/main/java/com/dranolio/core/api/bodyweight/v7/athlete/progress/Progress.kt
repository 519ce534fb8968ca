/*
 * Holds the list of SkillPath entries read from the skill_paths key.
 */
package com.dranolio.core.api.bodyweight.v7.athlete.progress

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Progress(
  @Json(name = "skill_paths") val skillPaths: List<SkillPath>
)
