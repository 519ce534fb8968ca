/*
 * Describes one social group as Moshi reads it from JSON; description and amityGroupId may be
 * absent or null, while the other six fields are required.
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SocialGroup(
    @Json(name = "slug")
    val slug: String,
    @Json(name = "is_member")
    val isMember: Boolean,
    @Json(name = "title")
    val title: String,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "banner_image_url")
    val bannerImageUrl: String,
    @Json(name = "users")
    val users: List<SocialGroupUser>,
    @Json(name = "amity_group_id")
    val amityGroupId: String? = null,
    @Json(name = "category_data")
    val categoryData: CategoryData,
)
