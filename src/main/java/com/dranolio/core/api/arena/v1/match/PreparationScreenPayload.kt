/*
 * Preparation screen message: round index, block index and end instant are required, while camera
 * state and substate default to null when their keys are absent.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
public data class PreparationScreenPayload(
    @Json(name = "round_index")
    val roundIndex: Int,
    @Json(name = "block_index")
    val blockIndex: Int,
    @Json(name = "ends_at")
    val endsAt: Instant,
    @Json(name = "camera_state")
    val cameraState: CameraState? = null,
    @Json(name = "substate")
    val substate: PreparationSubstate? = null,
)
