/*
 * Holds an Int max plus dialog title, body and cta strings, each mapped to a snake_case JSON key.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class QuickAdaptMultipleChoiceLimit(
        @Json(name = "max")
        val max: Int,
        @Json(name = "dialog_title")
        val dialogTitle: String,
        @Json(name = "dialog_body")
        val dialogBody: String,
        @Json(name = "dialog_cta")
        val dialogCta: String
)
