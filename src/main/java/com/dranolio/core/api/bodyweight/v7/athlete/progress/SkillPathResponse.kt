/*
 * Holds the single required skill_path object of a response.
 */
package com.dranolio.core.api.bodyweight.v7.athlete.progress

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SkillPathResponse(
    @Json(name = "skill_path")
    public val skillPath: SkillPathDetails
)
