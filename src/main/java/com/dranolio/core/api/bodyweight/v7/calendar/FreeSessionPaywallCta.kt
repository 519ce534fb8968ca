/*
 * Holds two required strings, description and text, under JSON keys of the same names.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FreeSessionPaywallCta(
    @Json(name = "description") val description: String,
    @Json(name = "text") val text: String,
)
