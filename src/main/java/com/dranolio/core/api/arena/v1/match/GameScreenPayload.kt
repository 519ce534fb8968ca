/*
 * Carries two integer indexes, an end time and an optional camera state, each bound to a
 * snake_case JSON name.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
public data class GameScreenPayload(
    @Json(name = "round_index") val roundIndex: Int,
    @Json(name = "block_index") val blockIndex: Int,
    @Json(name = "ends_at") val endsAt: Instant,
    @Json(name = "camera_state") val cameraState: CameraState? = null,
)
