/*
 * CameraState is a sealed JSON-mapped type: Enabled carries a width and a height, while Disabled
 * and UnknownCameraState are field-less singletons, and CameraStateJsonAdapter maps unrecognized
 * labels to UnknownCameraState.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
sealed class CameraState {
    @JsonClass(generateAdapter = true)
    public data class Enabled(
        @Json(name = "width") val width: Int,
        @Json(name = "height") val height: Int,
    ) : com.dranolio.core.api.arena.v1.match.CameraState()

    public object Disabled : com.dranolio.core.api.arena.v1.match.CameraState()

    public object UnknownCameraState : com.dranolio.core.api.arena.v1.match.CameraState()
}
