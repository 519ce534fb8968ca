/*
 * Pairs a non-null title with an enabled flag under the same-named JSON keys.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FreeSessionAction(
    @Json(name = "title") val title: String,
    @Json(name = "enabled") val enabled: Boolean,
)
