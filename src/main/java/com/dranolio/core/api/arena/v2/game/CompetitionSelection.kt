/*
 * Pairs the required selected mode with the required list of modes, read from selected_mode and
 * modes.
 */
package com.dranolio.core.api.arena.v2.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CompetitionSelection(
  @Json(
      name = "selected_mode"
  )
  public val selectedMode: SelectedMode,
  @Json(
      name = "modes"
  )
  public val modes: List<Mode>,
)
