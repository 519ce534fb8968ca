/*
 * Names the two round kinds, regular and warm-up, with their JSON strings; REGULAR carries the
 * @Fallback marker.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class LegacyRoundType(public val `value`: String) {
    @Fallback
    @Json(name = "regular")
    REGULAR("regular"),

    @Json(name = "warmup")
    WARMUP("warmup"),
}
