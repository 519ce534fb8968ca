/*
 * Holds one round: its kind and the ordered list of exercises in it, both required in JSON.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class LegacyRound(
    @Json(name = "type")
    public val type: LegacyRoundType,
    @Json(name = "exercises")
    public val exercises: List<RoundExercise>,
)
