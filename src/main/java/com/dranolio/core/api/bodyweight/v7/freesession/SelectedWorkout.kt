package com.dranolio.core.api.bodyweight.v7.freesession

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

/**
 * <p>Selected workout for the free session</p>
 */
@JsonClass(generateAdapter = true)
public data class SelectedWorkout(
    /**
     * <p>Day the workout is selected for</p>
     */
    @Json(name = "day")
    val day: LocalDate,
    /**
     * <p>Base activity slug, may be null</p>
     */
    @Json(name = "base_activity_slug")
    val baseActivitySlug: String? = null,
)
