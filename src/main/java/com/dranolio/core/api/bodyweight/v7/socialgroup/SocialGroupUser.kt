/*
 * Holds one group member's id, name, image URL and progress, each read from the JSON key named in
 * @Json.
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocialGroupUser(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "image_url")
    val imageUrl: String,
    @Json(name = "progress")
    val progress: UserProgress,
)
