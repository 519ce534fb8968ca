/*
 * Pairs a prompt's type and id with the chosen option, as a full SubmitOption object rather than a
 * plain string.
 */
package com.dranolio.core.api.bodyweight.v5.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmittedPrompt(
    @Json(name = "type")
    val type: String,
    @Json(name = "id")
    val id: Int,
    @Json(name = "selected_option")
    val selectedOption: SubmitOption
)
