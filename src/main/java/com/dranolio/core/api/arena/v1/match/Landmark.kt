package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All four values are required; none has a default.
 */
@JsonClass(generateAdapter = true)
public data class Landmark(
    @Json(name = "x") val x: Float,
    @Json(name = "y") val y: Float,
    @Json(name = "z") val z: Float,
    @Json(name = "visibility") val visibility: Float,
)
