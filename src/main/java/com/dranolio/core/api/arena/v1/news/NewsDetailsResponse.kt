/*
 * Holds one news item's details; the adapter below rejects the whole object if any of these five
 * strings is null or absent.
 */
package com.dranolio.core.api.arena.v1.news

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NewsDetailsResponse(
    @Json(name = "title") public val title: String,
    @Json(name = "main_image_url") public val mainImageUrl: String,
    @Json(name = "info") public val info: String,
    @Json(name = "body") public val body: String,
    @Json(name = "cta_seen") public val ctaSeen: String,
)
