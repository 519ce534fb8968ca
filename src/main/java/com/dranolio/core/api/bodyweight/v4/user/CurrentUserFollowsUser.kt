package com.dranolio.core.api.bodyweight.v4.user

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * enum with known string values. accepts other values without crashing
 */
@JsonClass(generateAdapter = false)
public enum class CurrentUserFollowsUser(public val `value`: String) {
    @Json(name = "following") FOLLOWING("following"),
    @Json(name = "requested") REQUESTED("requested"),
    @Fallback @Json(name = "not_following") NOT_FOLLOWING("not_following"),
}
