/*
 * Describes a badge by name, description, achieved flag and image. achievedAt is nullable and
 * defaults to null, so JSON may omit achieved_at.
 */
package com.dranolio.core.api.arena.v1.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
data class ProfileBadge(
    @Json(name = "achieved_at")
    val achievedAt: Instant? = null,
    @Json(name = "name")
    val name: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "achieved")
    val achieved: Boolean,
    @Json(name = "image")
    val image: BadgeImage
)
