/*
 * Holds optional exertion and technique feedback; either field is null when its key is missing
 * from the JSON.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Feedback(
    @Json(name = "exertion")
    val exertion: ExertionFeedback? = null,
    @Json(name = "technique")
    val technique: TechniqueFeedback? = null,
)
