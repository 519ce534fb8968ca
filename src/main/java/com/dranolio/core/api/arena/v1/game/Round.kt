/*
 * One round, parsed from JSON as a required list of blocks.
 */
package com.dranolio.core.api.arena.v1.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Round(
  @Json(name = "blocks")
  public val blocks: List<Block>
)
