/*
 * Models the screen-state messages as a closed set of types: five of them each wrap one
 * screen-specific payload read from the "payload" key, and a payload-less singleton stands for any
 * message whose kind is not recognised.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
sealed class UnityStateEvent {
    @JsonClass(generateAdapter = true)
    data class CountdownScreen(@Json(name = "payload") val payload: CountdownScreenPayload) :
        UnityStateEvent()

    @JsonClass(generateAdapter = true)
    data class PreparationScreen(@Json(name = "payload") val payload: PreparationScreenPayload) :
        UnityStateEvent()

    @JsonClass(generateAdapter = true)
    data class GameScreen(@Json(name = "payload") val payload: GameScreenPayload) :
        UnityStateEvent()

    @JsonClass(generateAdapter = true)
    data class RestScreen(@Json(name = "payload") val payload: RestScreenPayload) :
        UnityStateEvent()

    @JsonClass(generateAdapter = true)
    data class SummaryScreen(@Json(name = "payload") val payload: SummaryScreenPayload) :
        UnityStateEvent()

    /**
     * A single shared instance, so every unrecognised message maps to the same value.
     */
    object UnknownUnityStateEvent : UnityStateEvent()
}
