/*
 * Request body for a prompt submission, sending the chosen option as the JSON field
 * "selected_option".
 */
package com.dranolio.core.api.bodyweight.v5.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromptSubmitRequest(
    @Json(name = "selected_option")
    val selectedOption: String,
)
