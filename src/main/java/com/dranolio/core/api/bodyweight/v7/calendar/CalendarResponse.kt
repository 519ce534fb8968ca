/*
 * Wraps a required Calendar and an optional snackbar message, which defaults to null when its key
 * is absent.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CalendarResponse(
    @Json(name = "calendar")
    public val calendar: Calendar,
    @Json(name = "snackbar_message")
    public val snackbarMessage: String? = null
)
