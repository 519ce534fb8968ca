/*
 * Identifies a block by round and block index, with its available values and an optional value
 * that defaults to null.
 */
package com.dranolio.core.api.arena.v1.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SelectedWeight(
  @Json(name = "round_index")
  public val roundIndex: Int,
  @Json(name = "block_index")
  public val blockIndex: Int,
  @Json(name = "available_values")
  public val availableValues: AvailableValues,
  @Json(name = "value")
  public val `value`: Double? = null
)
