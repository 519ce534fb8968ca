/*
 * Models one news entry with a numeric id, a title and an image URL.
 */
package com.dranolio.core.api.arena.v1.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewsItem(
    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String,
    @Json(name = "image_url") val imageUrl: String
)
