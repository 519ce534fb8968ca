/*
 * Enum of workout intensity levels, mapped by Moshi's built-in enum adapter through the Json
 * names, which each value string repeats.
 */
package com.dranolio.core.api.arena.v2.game

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class WorkoutIntensity(val value: String) {
    @Json(name = "low")
    LOW("low"),

    @Json(name = "medium")
    MEDIUM("medium"),

    @Json(name = "high")
    HIGH("high"),

    @Fallback
    @Json(name = "unknown")
    UNKNOWN("unknown"),
}
