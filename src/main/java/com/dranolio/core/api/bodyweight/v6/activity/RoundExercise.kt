/*
 * Holds one exercise within a round. Its slug, termination criteria and dimensions are required in
 * JSON, while feedback and pace data are optional and default to null.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RoundExercise(
    @Json(name = "exercise_slug")
    public val exerciseSlug: String,
    @Json(name = "termination_criteria")
    public val terminationCriteria: ExerciseDimensionType,
    @Json(name = "dimensions")
    public val dimensions: List<ExerciseDimension>,
    @Json(name = "feedback")
    public val feedback: Feedback? = null,
    @Json(name = "pace_data")
    public val paceData: PaceData? = null,
)
