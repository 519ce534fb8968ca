/*
 * Carries a Double value keyed by a round index and a block index, with snake_case JSON names set
 * by @Json.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SelectedWeight(
    @Json(name = "round_index")
    val roundIndex: Int,
    @Json(name = "block_index")
    val blockIndex: Int,
    @Json(name = "value")
    val value: Double,
)
