/*
 * Carries game, assignment and competitor data along with the player's id, camera dimensions, two
 * audio volumes and named debug switches, each mapped to a snake_case JSON key. Every property is
 * non-null and has no default, so a generated adapter treats each key as required.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UnityGameDataPayload(
    @Json(name = "game") public val game: Game,
    @Json(name = "assignment") public val assignment: ActivityAssignment,
    @Json(name = "competitors") public val competitors: List<Competitor>,
    @Json(name = "player_id") public val playerId: String,
    @Json(name = "camera_width") public val cameraWidth: Int,
    @Json(name = "camera_height") public val cameraHeight: Int,
    @Json(name = "background_music_volume") public val backgroundMusicVolume: Float,
    @Json(name = "sound_effects_volume") public val soundEffectsVolume: Float,
    @Json(name = "debug") public val debug: Map<String, Boolean>,
)
