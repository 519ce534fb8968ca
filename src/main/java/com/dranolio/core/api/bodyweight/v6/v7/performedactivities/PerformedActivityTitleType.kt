/*
 * Maps the wire strings "standard" and "signature" to enum constants for Moshi, and also keeps
 * each string in value.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PerformedActivityTitleType(val value: String) {

    /**
     * STANDARD is the only constant with the project's Fallback annotation.
     */
    @Fallback
    @Json(name = "standard")
    STANDARD("standard"),
    @Json(name = "signature")
    SIGNATURE("signature")
}
