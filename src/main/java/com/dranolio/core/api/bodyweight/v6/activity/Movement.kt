/*
 * Describes one movement by slug, title and two image URLs; the looping video URL is the only
 * optional field and defaults to null when omitted.
 */
package com.dranolio.core.api.bodyweight.v6.activity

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
    @Json(name = "background_picture_url")
    public val backgroundPictureUrl: String,
    @Json(name = "loop_video_url")
    public val loopVideoUrl: String? = null,
)
