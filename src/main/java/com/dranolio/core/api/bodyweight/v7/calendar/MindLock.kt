/*
 * Maps the JSON strings free, paywall and partial to constants, with UNKNOWN marked @Fallback;
 * each value holds the same string as its @Json name.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class MindLock(
    public val value: String,
) {
    @Json(name = "free")
    FREE("free"),
    @Json(name = "paywall")
    PAYWALL("paywall"),
    @Json(name = "partial")
    PARTIAL("partial"),
    @Fallback
    @Json(name = "unknown")
    UNKNOWN("unknown"),
}
