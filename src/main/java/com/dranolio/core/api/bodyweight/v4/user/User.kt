/*
 * Holds one user profile decoded from JSON by Moshi, mapping snake_case keys to properties;
 * motivation and legacyStats fall back to null when absent, while the other eight are required.
 */
package com.dranolio.core.api.bodyweight.v4.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

/**
 * UserJsonAdapter reads and writes exactly these ten keys, in this same order.
 */
@JsonClass(generateAdapter = true)
public data class User(
    @Json(name = "id") public val id: Int,
    @Json(name = "closed_profile") public val closedProfile: Boolean,
    @Json(name = "name") public val name: String,
    @Json(name = "profile_picture") public val profilePicture: String,
    @Json(name = "created_at") public val createdAt: Instant,
    @Json(name = "motivation") public val motivation: String? = null,
    @Json(name = "number_of_completed_trainings") public val numberOfCompletedTrainings: Int,
    @Json(name = "number_of_feed_posts") public val numberOfFeedPosts: Int,
    @Json(name = "number_of_followers") public val numberOfFollowers: Int,
    @Json(name = "legacy_stats") public val legacyStats: LegacyStats? = null
)
