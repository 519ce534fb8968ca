/*
 * Holds two required strings, title and image, which MovementDescriptionJsonAdapter reads and
 * writes as JSON.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class MovementDescription(
    @Json(name = "title")
    val title: String,
    @Json(name = "image")
    val image: String,
)
