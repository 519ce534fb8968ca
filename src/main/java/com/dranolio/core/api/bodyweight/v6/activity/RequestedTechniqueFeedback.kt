/*
 * Describes a technique feedback request with a title, a string default value, a list of answers,
 * and optional struggled movements that default to null.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestedTechniqueFeedback(
    @Json(name = "title") val title: String,
    @Json(name = "default_value") val defaultValue: String,
    @Json(name = "answers") val answers: List<TechniqueFeedbackAnswer>,
    @Json(name = "struggled_movements") val struggledMovements: StruggledMovements? = null,
)
