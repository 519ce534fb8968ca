/*
 * A display text paired with a string value, both required JSON strings.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RepsInReserveOption(
    @Json(name = "text") val text: String,
    @Json(name = "value") val value: String
)
