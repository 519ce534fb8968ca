package com.dranolio.core.api.bodyweight.v6.activity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param small Thumbnail image URL
 * @param large Large image url
 */
@JsonClass(generateAdapter = true)
public data class ThumbnailUrls(
    @Json(name = "small")
    public val small: String,
    @Json(name = "large")
    public val large: String,
)
