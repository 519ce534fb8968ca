package com.dranolio.core.api.bodyweight.v6.coach.trainingplans.trainingplan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All four fields are required. A missing or null value for any of them, the count included, makes
 * parsing throw.
 */
@JsonClass(generateAdapter = true)
public data class OptionalEquipmentItem(
    /**
     * The slug of the equipment
     */
    @Json(name = "slug")
    val slug: String,
    /**
     * The title of the equipment
     */
    @Json(name = "title")
    val title: String,
    /**
     * The URL of the equipment image
     */
    @Json(name = "image_url")
    val imageUrl: String,
    @Json(name = "unlocked_exercises_count")
    val unlockedExercisesCount: Int,
)
