/*
 * Moshi-mapped progress figures for a skill path: a current and a maximum integer plus a required
 * description string.
 */
package com.dranolio.core.api.bodyweight.v7.athlete.progress

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SkillPathProgress(
    @Json(name = "current_value")
    public val currentValue: Int,
    @Json(name = "max_value")
    public val maxValue: Int,
    @Json(name = "description")
    public val description: String
)
