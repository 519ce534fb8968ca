/*
 * Holds one card entry of a free-session calendar response, read and written by
 * FreeSessionUnlockedWorkoutsItemsJsonAdapter. Card type, title and subtitle are required; the six
 * other fields default to null when absent.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FreeSessionUnlockedWorkoutsItems(
    @Json(name = "card_type")
    val cardType: FreeSessionWorkoutCardType,
    @Json(name = "title")
    val title: String,
    @Json(name = "subtitle")
    val subtitle: String,
    @Json(name = "category")
    val category: String? = null,
    @Json(name = "min_duration")
    val minDuration: Int? = null,
    @Json(name = "max_duration")
    val maxDuration: Int? = null,
    @Json(name = "duration")
    val duration: String? = null,
    @Json(name = "equipment")
    val equipment: List<String?>? = null,
    @Json(name = "base_activity_slug")
    val baseActivitySlug: String? = null,
)
