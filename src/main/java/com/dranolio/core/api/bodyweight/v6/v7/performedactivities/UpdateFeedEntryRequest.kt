package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents a FeedEntry update
 */
@JsonClass(generateAdapter = true)
public data class UpdateFeedEntryRequest(
    @Json(name = "feed_entry")
    val feedEntry: FeedEntryRequest
)
