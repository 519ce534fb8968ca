/*
 * Describes one instruction video for a movement: its slug, its title and three URLs for the
 * preview picture, the picture and the video, all required strings mapped from snake_case JSON
 * keys.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstructionVideo(
    @Json(name = "movement_slug")
    val movementSlug: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "preview_picture_url")
    val previewPictureUrl: String,
    @Json(name = "picture_url")
    val pictureUrl: String,
    @Json(name = "video_url")
    val videoUrl: String,
)
