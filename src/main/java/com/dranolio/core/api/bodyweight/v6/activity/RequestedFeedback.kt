/*
 * Holds optional exertion, technique and reps-in-reserve feedback requests, each defaulting to
 * null when its JSON key is absent.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestedFeedback(
    @Json(name = "exertion") val exertion: RequestedExertionFeedback? = null,
    @Json(name = "technique") val technique: RequestedTechniqueFeedback? = null,
    @Json(name = "reps_in_reserve") val repsInReserve: RequestedRepsInReserveFeedback? = null,
)
