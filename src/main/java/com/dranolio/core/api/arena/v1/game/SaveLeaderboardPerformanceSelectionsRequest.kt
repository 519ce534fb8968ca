/*
 * Body for saveLeaderboardPerformanceSelections: the selected user ids, sent under
 * selected_user_ids.
 */
package com.dranolio.core.api.arena.v1.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SaveLeaderboardPerformanceSelectionsRequest(
  @Json(name = "selected_user_ids")
  public val selectedUserIds: List<Int>
)
