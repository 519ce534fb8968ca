/*
 * Describes one movement by slug and title, plus thumbnail and instruction video URLs; all four
 * are required non-null strings under snake_case JSON keys.
 */
package com.dranolio.core.api.arena.v2.game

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
    @Json(name = "instruction_video_url")
    public val instructionVideoUrl: String
)
