/*
 * Follow states between the current user and another user, each held in value and matched to its
 * JSON string through its @Json name.
 */
package com.dranolio.core.api.social.v1.user

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class CurrentUserFollowsUserStatus(
    public val `value`: String,
) {
    @Json(name = "following")
    FOLLOWING("following"),
    @Json(name = "requested")
    REQUESTED("requested"),
    @Fallback
    @Json(name = "not_following")
    NOT_FOLLOWING("not_following"),
    @Json(name = "blocked")
    BLOCKED("blocked"),
}
