/*
 * Models one answer choice of a prompt as JSON; every key except snackbar_message is required, and
 * snackbar_message defaults to null when absent.
 */
package com.dranolio.core.api.bodyweight.v5.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmitOption(
    @Json(name = "slug")
    val slug: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "button_theme")
    val buttonTheme: DailyMessageOptionButtonTheme,
    @Json(name = "snackbar_message")
    val snackbarMessage: String? = null,
    @Json(name = "prompt_id")
    val promptId: Int
)
