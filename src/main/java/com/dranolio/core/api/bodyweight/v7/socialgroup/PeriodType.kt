/*
 * Single-value period enum; DAY carries the Fallback annotation, and its JSON name matches its
 * stored value.
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class PeriodType(public val `value`: String) {
    @Fallback
    @Json(name = "day")
    DAY("day"),
}
