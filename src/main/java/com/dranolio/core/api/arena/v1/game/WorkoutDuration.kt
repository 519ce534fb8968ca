/*
 * Lists the duration buckets used in JSON. Each constant's value repeats its @Json name, and
 * UNKNOWN carries the project's Fallback annotation.
 */
package com.dranolio.core.api.arena.v1.game

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Codegen produces no adapter for this enum.
 */
@JsonClass(
    generateAdapter = false,
)
public enum class WorkoutDuration(
    public val `value`: String,
) {
    @Json(name = "below_fifteen")
    BELOW_FIFTEEN(value = "below_fifteen"),
    @Json(name = "fifteen_to_twenty_five")
    FIFTEEN_TO_TWENTY_FIVE(value = "fifteen_to_twenty_five"),
    @Json(name = "above_twenty_five")
    ABOVE_TWENTY_FIVE(value = "above_twenty_five"),
    @Json(name = "unknown")
    @Fallback
    UNKNOWN(value = "unknown"),
}
