/*
 * Carries two Float volumes, background music and sound effects, with snake_case JSON names set by
 * @Json.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SoundVolumeUpdatePayload(
    @Json(name = "background_music_volume")
    val backgroundMusicVolume: Float,
    @Json(name = "sound_effects_volume")
    val soundEffectsVolume: Float,
)
