/*
 * Holds the name, title, subtitle and visibility of a limitations setting. Moshi maps each
 * property to the JSON key named in its @Json annotation.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class LimitationsSettings(
    @Json(name = "name")
    val name: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "subtitle")
    val subtitle: String,
    @Json(name = "visibility")
    val visibility: Boolean,
)
