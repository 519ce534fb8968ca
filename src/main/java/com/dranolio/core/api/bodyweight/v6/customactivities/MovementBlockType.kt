/*
 * Lists the movement block kinds matched by their @Json wire names, with value repeating the same
 * string for use as plain text.
 */
package com.dranolio.core.api.bodyweight.v6.customactivities

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class MovementBlockType(public val value: String) {
    @Json(name = "guided_movement_time")
    GUIDED_MOVEMENT_TIME("guided_movement_time"),

    @Json(name = "guided_movement_repetitions")
    GUIDED_MOVEMENT_REPETITIONS("guided_movement_repetitions"),

    /**
     * The wire name is unknown, in line with value.
     */
    @Fallback
    @Json(name = "unknown")
    UNKNOWN("unknown"),
}
