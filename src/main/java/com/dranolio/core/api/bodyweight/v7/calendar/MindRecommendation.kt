/*
 * Maps the JSON string ephemeral to EPHEMERAL, with UNKNOWN marked @Fallback; each value equals
 * its @Json name.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class MindRecommendation(
    public val value: String,
) {
    @Json(name = "ephemeral")
    EPHEMERAL("ephemeral"),
    @Fallback
    @Json(name = "unknown")
    UNKNOWN("unknown"),
}
