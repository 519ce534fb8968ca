/*
 * Title kinds that a workout title can carry, each constant's value matching its @Json wire name;
 * UNKNOWN is the one marked @Fallback.
 */
package com.dranolio.core.api.bodyweight.v6.user.performedactivities

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class TitleType(
    public val `value`: String
) {
    @Json(name = "signature")
    SIGNATURE("signature"),
    @Json(name = "standard")
    STANDARD("standard"),
    @Fallback
    @Json(name = "unknown")
    UNKNOWN("unknown")
}
