/*
 * Names the parts of a free session: warmup, session focus and cooldown, plus UNKNOWN marked
 * Fallback. Each value string equals its JSON name.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class FreeSessionWorkoutType(val value: String) {
    @Json(name = "warmup")
    WARMUP("warmup"),

    @Json(name = "session_focus")
    SESSION_FOCUS("session_focus"),

    @Json(name = "cooldown")
    COOLDOWN("cooldown"),
    @Fallback
    @Json(name = "unknown")
    UNKNOWN("unknown"),
}
