/*
 * Wraps a single movement slug, carried in JSON under the key slug.
 */
package com.dranolio.core.api.bodyweight.v6.customactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContainerMovement(
    @Json(name = "slug")
    val slug: String,
)
