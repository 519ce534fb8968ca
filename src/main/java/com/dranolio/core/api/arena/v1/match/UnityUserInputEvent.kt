/*
 * Models each input event as one case of a sealed hierarchy: the data classes carry a single typed
 * value serialized under the key "payload", and the three objects carry no data.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
sealed class UnityUserInputEvent {
    @JsonClass(generateAdapter = true)
    data class StartGame(
        @Json(name = "payload")
        val payload: UnityGameDataPayload
    ) : UnityUserInputEvent()

    /**
     * Has no fields; UnityUserInputEventJsonAdapter registers an ObjectJsonAdapter for it, as for
     * MovementTrackingNoRep.
     */
    object StopGame : UnityUserInputEvent()

    @JsonClass(generateAdapter = true)
    data class WeightsUpdated(
        @Json(name = "payload")
        val payload: WeightsUpdatedPayload
    ) : UnityUserInputEvent()

    @JsonClass(generateAdapter = true)
    data class MovementTrackingRep(
        @Json(name = "payload")
        val payload: MovementTrackingRepPayload
    ) : UnityUserInputEvent()

    object MovementTrackingNoRep : UnityUserInputEvent()

    @JsonClass(generateAdapter = true)
    data class MovementTrackingUpdate(
        @Json(name = "payload")
        val payload: MovementTrackingUpdatePayload
    ) : UnityUserInputEvent()

    @JsonClass(generateAdapter = true)
    data class PreviewTextureUpdate(
        @Json(name = "payload")
        val payload: PreviewTextureUpdatePayload
    ) : UnityUserInputEvent()

    @JsonClass(generateAdapter = true)
    data class SoundVolumeUpdate(
        @Json(name = "payload")
        val payload: SoundVolumeUpdatePayload
    ) : UnityUserInputEvent()

    /**
     * Returned by UnityUserInputEventJsonAdapter when the "type" label matches no registered
     * subtype; it is not itself registered with a label.
     */
    object UnknownUnityUserInputEvent : UnityUserInputEvent()
}
