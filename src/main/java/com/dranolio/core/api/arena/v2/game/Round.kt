/*
 * One round of a game, holding its blocks; list entries may be null.
 */
package com.dranolio.core.api.arena.v2.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Round(
    @Json(name = "blocks")
    public val blocks: List<Block?>
)
