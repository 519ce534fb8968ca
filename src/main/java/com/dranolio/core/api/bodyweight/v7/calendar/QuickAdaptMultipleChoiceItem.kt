/*
 * Holds one multiple-choice entry, its slug, name and selected flag, each mapped to a JSON key of
 * the same name.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class QuickAdaptMultipleChoiceItem(
        @Json(name = "slug")
        val slug: String,
        @Json(name = "name")
        val name: String,
        @Json(name = "selected")
        val selected: Boolean
)
