/*
 * Names the session difficulty levels, pairing each constant with its JSON string; only UNKNOWN
 * carries the project's Fallback annotation.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class Difficulty(
    public val `value`: String,
) {
    @Json(name = "easy")
    EASY("easy"),
    @Json(name = "medium")
    MEDIUM("medium"),
    @Json(name = "hard")
    HARD("hard"),
    @Fallback
    @Json(name = "unknown")
    UNKNOWN("unknown"),
}
