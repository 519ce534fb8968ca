/*
 * Holds one social group entry read from JSON; all five fields are required and have no defaults,
 * and progress is a float.
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SocialGroupItem(
    @Json(name = "social_group_slug")
    val socialGroupSlug: String,
    @Json(name = "image_url")
    val imageUrl: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "subtitle")
    val subtitle: String,
    @Json(name = "progress")
    val progress: Float,
)
