/*
 * Request body for a feed entry whose description may be null and defaults to null when omitted.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FeedEntryRequest(
    @Json(name = "description")
    public val description: String? = null,
)
