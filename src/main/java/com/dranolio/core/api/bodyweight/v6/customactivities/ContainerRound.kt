/*
 * Holds one round as an ordered list of blocks, JSON key blocks.
 */
package com.dranolio.core.api.bodyweight.v6.customactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ContainerRound(
  @Json(name = "blocks")
  public val blocks: List<ContainerBlock>,
)
