/*
 * Holds one entry of a single-choice list: a slug, a name and whether it is selected, all required
 * in JSON.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuickAdaptSingleChoiceItem(
    @Json(name = "slug")
    val slug: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "selected")
    val selected: Boolean
)
