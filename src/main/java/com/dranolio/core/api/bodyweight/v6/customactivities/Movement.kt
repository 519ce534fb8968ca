/*
 * Holds one movement decoded by a Moshi-generated adapter, which maps the snake_case JSON keys
 * onto these properties.
 */
package com.dranolio.core.api.bodyweight.v6.customactivities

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
    @Json(name = "block_type")
    public val blockType: MovementBlockType,
    @Json(name = "block_weights")
    public val blockWeights: BlockWeights? = null,
)
