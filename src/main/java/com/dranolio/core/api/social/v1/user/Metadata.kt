/*
 * Holds how a user relates to the current user: whether it is that user, and the follow status in
 * each direction, read from snake_case JSON keys.
 */
package com.dranolio.core.api.social.v1.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Metadata(
    @Json(name = "is_current_user")
    val isCurrentUser: Boolean,
    @Json(name = "user_follows_current_user_status")
    val userFollowsCurrentUserStatus: UserFollowsCurrentUserStatus,
    @Json(name = "current_user_follows_user_status")
    val currentUserFollowsUserStatus: CurrentUserFollowsUserStatus,
)
