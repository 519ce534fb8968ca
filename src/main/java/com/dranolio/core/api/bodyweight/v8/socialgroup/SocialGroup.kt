/*
 * Holds one social group as read from JSON; the @Json names map the snake_case keys to these
 * properties.
 */
package com.dranolio.core.api.bodyweight.v8.socialgroup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only description and amityGroupId are nullable with default null; SocialGroupJsonAdapter
 * requires every other key to be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class SocialGroup(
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
    @Json(name = "amity_group_id")
    val amityGroupId: String? = null,
    @Json(name = "user_count")
    val userCount: Int,
    @Json(name = "category_data")
    val categoryData: CategoryData,
)
