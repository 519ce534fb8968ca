/*
 * JSON body holding one required workout object, read by Moshi's generated adapter.
 */
package com.dranolio.core.api.arena.v2.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GameWorkoutResponse(
  @Json(name = "workout") val workout: Workout,
)
