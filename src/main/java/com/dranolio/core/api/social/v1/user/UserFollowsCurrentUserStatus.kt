/*
 * Gives the follow status of a user toward the current user; each constant's JSON name equals its
 * value string, and NOT_FOLLOWING carries @Fallback.
 */
package com.dranolio.core.api.social.v1.user

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class UserFollowsCurrentUserStatus(val value: String) {
    @Json(name = "following")
    FOLLOWING("following"),

    @Json(name = "not_following")
    @Fallback
    NOT_FOLLOWING("not_following"),

    @Json(name = "blocked")
    BLOCKED("blocked")

}
