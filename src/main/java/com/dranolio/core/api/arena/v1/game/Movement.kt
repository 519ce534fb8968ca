/*
 * Holds one movement decoded by Moshi from JSON, with each property mapped to its snake_case key.
 */
package com.dranolio.core.api.arena.v1.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every key must be present and non-null, because no property is nullable or has a default.
 */
@JsonClass(generateAdapter = true)
data class Movement(
    @Json(name = "slug") val slug: String,
    @Json(name = "title") val title: String,
    @Json(name = "thumbnail_url") val thumbnailUrl: String,
    @Json(name = "loop_video_url") val loopVideoUrl: String,
    @Json(name = "instruction_video_url") val instructionVideoUrl: String,
    @Json(name = "score_factor") val scoreFactor: Double,
)
