/*
 * Holds a movement's slug, title and two image URLs as required strings, each mapped by @Json to
 * its JSON key.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PerformedMovement(

    @Json(name = "slug")
    val slug: String,

    @Json(name = "title")
    val title: String,

    @Json(name = "thumbnail_url")
    val thumbnailUrl: String,

    @Json(name = "picture_url")
    val pictureUrl: String
)
