/*
 * Data class for one option of a single-choice quick-adapt field, read and written through a
 * generated Moshi adapter.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class QuickAdaptSingleChoiceItem(
    @Json(name = "slug")
    val slug: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "selected")
    val selected: Boolean,
)
