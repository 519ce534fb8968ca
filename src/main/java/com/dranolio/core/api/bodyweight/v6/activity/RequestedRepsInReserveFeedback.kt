/*
 * Describes a reps-in-reserve feedback request: title, subtitle, cta text and a list of blocks,
 * all required.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestedRepsInReserveFeedback(
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String,
    @Json(name = "cta") val cta: String,
    @Json(name = "blocks") val blocks: List<RepsInReserveBlock>,
)
