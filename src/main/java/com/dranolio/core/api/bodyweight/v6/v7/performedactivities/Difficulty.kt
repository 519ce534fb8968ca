/*
 * Lists the difficulty levels easy, medium and hard as Moshi enum constants with matching @Json
 * names and value strings; UNKNOWN carries the Fallback marker.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class Difficulty(public val `value`: String) {
    @Json(name = "easy")
    EASY("easy"),
    @Json(name = "medium")
    MEDIUM("medium"),
    @Json(name = "hard")
    HARD("hard"),
    @Fallback
    @Json(name = "unknown")
    UNKNOWN("unknown")
}
