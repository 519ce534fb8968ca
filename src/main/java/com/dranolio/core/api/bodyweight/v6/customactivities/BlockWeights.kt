/*
 * Holds one required Boolean flag read from the JSON key pair.
 */
package com.dranolio.core.api.bodyweight.v6.customactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
public data class BlockWeights(
    @Json(name = "pair") public val pair: Boolean,
)
