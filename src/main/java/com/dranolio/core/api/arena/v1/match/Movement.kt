/*
 * Describes a movement by slug and title, with a thumbnail URL, two video URLs and a score factor;
 * no field has a default or is nullable.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Movement(
    @Json(name = "slug")
    public val slug: String,
    @Json(name = "title")
    public val title: String,
    @Json(name = "thumbnail_url")
    public val thumbnailUrl: String,
    @Json(name = "loop_video_url")
    public val loopVideoUrl: String,
    @Json(name = "instruction_video_url")
    public val instructionVideoUrl: String,
    @Json(name = "score_factor")
    public val scoreFactor: Double,
)
