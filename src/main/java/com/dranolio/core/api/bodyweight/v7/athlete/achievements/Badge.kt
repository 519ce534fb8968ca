/*
 * Holds one badge as read from JSON by Moshi. Keys whose parameter has a default may be absent and
 * then stay null, while the others must be present and non-null. achieved_date relies on a
 * LocalDate adapter registered on the Moshi instance.
 */
package com.dranolio.core.api.bodyweight.v7.athlete.achievements

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class Badge(
    @Json(name = "slug") val slug: String? = null,
    @Json(name = "picture_url") val pictureUrl: String,
    @Json(name = "legacy_picture_url") val legacyPictureUrl: String,
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String? = null,
    @Json(name = "signature") val signature: Boolean,
    @Json(name = "achieved") val achieved: Boolean,
    @Json(name = "new") val new: Boolean,
    @Json(name = "achieved_date") val achievedDate: LocalDate? = null
)
