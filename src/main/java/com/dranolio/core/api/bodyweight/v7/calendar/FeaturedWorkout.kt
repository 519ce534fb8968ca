package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All three fields are required and non-null; the adapter rejects JSON where any of them is
 * missing or null.
 */
@JsonClass(generateAdapter = true)
public data class FeaturedWorkout(
    /**
     * Slug of the base activity that this workout is based on.
     */
    @Json(name = "base_activity_slug")
    val baseActivitySlug: String,
    /**
     * Title of the workout.
     */
    @Json(name = "title")
    val title: String,
    /**
     * Label of the workout.
     */
    @Json(name = "label")
    val label: String,
)
