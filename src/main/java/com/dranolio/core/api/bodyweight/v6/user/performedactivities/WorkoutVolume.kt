/*
 * Holds one workout volume entry, with title and volume text plus its variations, read and written
 * as JSON by WorkoutVolumeJsonAdapter.
 */
package com.dranolio.core.api.bodyweight.v6.user.performedactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class WorkoutVolume(
    @Json(name = "title") val title: String,
    @Json(name = "volume") val volume: String,
    @Json(name = "variations") val variations: List<Variation>
)
