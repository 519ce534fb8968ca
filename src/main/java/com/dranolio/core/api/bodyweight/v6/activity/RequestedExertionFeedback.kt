/*
 * A titled request with an integer default_value and a list of ExertionFeedbackAnswer items, all
 * required in JSON.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestedExertionFeedback(
    @Json(name = "title") val title: String,
    @Json(name = "default_value") val defaultValue: Int,
    @Json(name = "answers") val answers: List<ExertionFeedbackAnswer>
)
