/*
 * Describes a workout card read from JSON: card type, title and subtitle are required, while
 * category, duration, equipment and base activity slug may be absent or null and then default to
 * null.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Workouts(
    @Json(name = "card_type")
    public val cardType: FreeSessionWorkoutCardType,
    @Json(name = "title")
    public val title: String,
    @Json(name = "subtitle")
    public val subtitle: String,
    @Json(name = "category")
    public val category: String? = null,
    @Json(name = "duration")
    public val duration: String? = null,
    @Json(name = "equipment")
    public val equipment: String? = null,
    @Json(name = "base_activity_slug")
    public val baseActivitySlug: String? = null,
)
