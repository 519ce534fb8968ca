/*
 * Holds a badge's category name, its description and URLs for its animation and image, all
 * required strings read from snake_case JSON keys.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Badge(
    @Json(name = "category_name")
    public val categoryName: String,
    @Json(name = "description")
    public val description: String,
    @Json(name = "animation_url")
    public val animationUrl: String,
    @Json(name = "image_url")
    public val imageUrl: String
)
