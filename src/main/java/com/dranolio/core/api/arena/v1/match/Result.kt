/*
 * Match outcome enum serialized as the strings won or lost, matching each constant's value; LOST
 * also carries the project's Fallback annotation.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class Result(
    public val `value`: String,
) {
    @Json(name = "won")
    WON("won"),
    @Fallback
    @Json(name = "lost")
    LOST("lost"),
}
