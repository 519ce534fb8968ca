/*
 * Holds a badge's required title and variants, plus two optional fields that stay null when their
 * keys are absent.
 */
package com.dranolio.core.api.bodyweight.v7.athlete.achievements

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BadgeDetail(
    @Json(name = "title") val title: String,
    @Json(name = "base_activity_slug") val baseActivitySlug: String? = null,
    @Json(name = "workout_locked") val workoutLocked: Boolean? = null,
    @Json(name = "variants") val variants: List<BadgeVariant?>
)
