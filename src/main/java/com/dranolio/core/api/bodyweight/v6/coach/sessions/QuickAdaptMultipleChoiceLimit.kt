/*
 * Holds an integer max plus three dialog strings (title, body, cta), each mapped from a snake_case
 * JSON key.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuickAdaptMultipleChoiceLimit(
    @Json(name = "max") val max: Int,
    @Json(name = "dialog_title") val dialogTitle: String,
    @Json(name = "dialog_body") val dialogBody: String,
    @Json(name = "dialog_cta") val dialogCta: String
)
