/*
 * Maps each title type to its JSON string, which is also kept in value; STANDARD carries the
 * @Fallback annotation.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ActivityTitleType(val value: String) {
    @Fallback @Json(name = "standard") STANDARD("standard"),
    @Json(name = "signature") SIGNATURE("signature");
}
