/*
 * Pairs a LabelType with its display text; both are required JSON properties.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Label(
    @Json(name = "type")
    val type: LabelType,
    @Json(name = "text")
    val text: String,
)
