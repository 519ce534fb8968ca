/*
 * Holds one blacklistable exercise: its slug, display name and image URL, read from snake_case
 * JSON keys.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExerciseBlacklistItem(
    @Json(name = "slug")
    val slug: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "image_url")
    val imageUrl: String,
)
