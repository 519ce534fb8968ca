/*
 * Pairs a page number with two lists of PastPerformance rows, one under selected_pb_performances
 * and one under pb_performances; all three are required and non-null.
 */
package com.dranolio.core.api.arena.v1.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PbPerformancesResponse(
  @Json(name = "page")
  public val page: Int,
  @Json(name = "selected_pb_performances")
  public val selectedPbPerformances: List<PastPerformance>,
  @Json(name = "pb_performances")
  public val pbPerformances: List<PastPerformance>
)
