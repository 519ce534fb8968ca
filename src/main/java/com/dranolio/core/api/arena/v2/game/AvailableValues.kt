/*
 * Maps the JSON keys min, max and step to three Int properties of an immutable data class.
 */
package com.dranolio.core.api.arena.v2.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AvailableValues(
    @Json(name = "min")
    public val min: Int,
    @Json(name = "max")
    public val max: Int,
    @Json(name = "step")
    public val step: Int
)
