/*
 * Holds a titled list of items, read through a generated Moshi adapter; both fields are non-null.
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Group(
    @Json(name = "title")
    val title: String,
    @Json(name = "items")
    val items: List<Item>
)
