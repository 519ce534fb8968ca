/*
 * Holds a user's follow relationship with the current user; Moshi generates its adapter, and every
 * property is required.
 */
package com.dranolio.core.api.bodyweight.v4.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Metadata(
    @Json(name = "is_current_user") val isCurrentUser: Boolean,
    @Json(name = "user_follows_current_user") val userFollowsCurrentUser: Boolean,
    @Json(name = "current_user_follows_user") val currentUserFollowsUser: CurrentUserFollowsUser,
)
