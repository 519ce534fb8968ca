/*
 * Pairs a required display text with an InfoItemIcon; InfoItemJsonAdapter reads and writes it.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoItem(
    @Json(name = "text")
    val text: String,
    @Json(name = "icon")
    val icon: InfoItemIcon,
)
