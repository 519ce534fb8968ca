/*
 * Moshi-mapped follow state in which each constant's value string equals its JSON name. No
 * generated adapter is requested, and NOT_FOLLOWING carries the Fallback marker.
 */
package com.dranolio.core.api.bodyweight.v8.socialgroup

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class FollowStatus(
    public val value: kotlin.String,
) {
    @Fallback
    @Json(name = "not_following")
    NOT_FOLLOWING("not_following"),

    @Json(name = "following")
    FOLLOWING("following"),

    @Json(name = "requested")
    REQUESTED("requested"),
}
