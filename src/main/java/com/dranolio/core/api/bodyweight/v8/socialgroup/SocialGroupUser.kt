/*
 * Moshi-mapped user entry with id, name, image URL and progress; follow_status is optional and
 * defaults to null when absent.
 */
package com.dranolio.core.api.bodyweight.v8.socialgroup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocialGroupUser(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "image_url") val imageUrl: String,
    @Json(name = "progress") val progress: UserProgress,
    @Json(name = "follow_status") val followStatus: FollowStatus? = null,
)
