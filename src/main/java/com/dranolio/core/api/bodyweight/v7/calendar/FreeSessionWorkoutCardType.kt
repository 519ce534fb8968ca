/*
 * Lists the kinds a free-session workout card can have. Each constant's value string equals its
 * JSON name, and UNKNOWN carries the Fallback marker.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class FreeSessionWorkoutCardType(val value: String) {
    @Json(name = "free_workout_card")
    FREE_WORKOUT_CARD("free_workout_card"),

    @Json(name = "unlock_workout_card")
    UNLOCK_WORKOUT_CARD("unlock_workout_card"),
    @Fallback
    @Json(name = "unknown")
    UNKNOWN("unknown"),
}
