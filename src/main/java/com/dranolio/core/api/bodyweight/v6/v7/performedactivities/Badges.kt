/*
 * Holds a badge's two required image address strings, current and legacy, mapped to snake_case
 * JSON keys.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Badges(
    @Json(name = "picture_url") val pictureUrl: String,
    @Json(name = "legacy_picture_url") val legacyPictureUrl: String
)
