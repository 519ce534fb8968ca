/*
 * A match round: the list of blocks under the JSON key blocks.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Round(
    @Json(name = "blocks") public val blocks: List<Block>,
)
