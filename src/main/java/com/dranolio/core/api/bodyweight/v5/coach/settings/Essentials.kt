/*
 * Holds the four strings of an Essentials entry, each read from the JSON key of the same name.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Essentials(
    @Json(name = "title")
    val title: String,
    @Json(name = "subtitle")
    val subtitle: String,
    @Json(name = "url")
    val url: String,
    @Json(name = "cta")
    val cta: String,
)
