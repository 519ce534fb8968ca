/*
 * Moshi-mapped integer fields min and max, with a step value.
 */
package com.dranolio.core.api.arena.v1.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailableValues(
    @Json(name = "min")
    val min: Int,
    @Json(name = "max")
    val max: Int,
    @Json(name = "step")
    val step: Int,
)
