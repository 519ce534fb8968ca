/*
 * Enumerates session appearances together with their JSON strings.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Indicates the appearance of a session.
 */
@JsonClass(generateAdapter = false)
public enum class SessionAppearance(
    public val `value`: String,
) {
    @Json(name = "regular")
    @Fallback
    REGULAR("regular"),
    @Json(name = "hell")
    HELL("hell"),
}
