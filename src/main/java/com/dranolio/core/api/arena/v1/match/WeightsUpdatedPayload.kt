/*
 * Holds one weight update (a round index, a block index and a weight), mapped to snake_case JSON
 * keys for Moshi.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeightsUpdatedPayload(
    @Json(name = "round_index")
    val roundIndex: Int,
    @Json(name = "block_index")
    val blockIndex: Int,
    @Json(name = "weight")
    val weight: Double,
)
