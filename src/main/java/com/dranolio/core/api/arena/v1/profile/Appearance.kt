/*
 * Two appearance values, each bound to its JSON string; REGULAR carries the project's Fallback
 * annotation.
 */
package com.dranolio.core.api.arena.v1.profile

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class Appearance(public val value: kotlin.String) {
    @Fallback
    @Json(name = "regular") REGULAR("regular"),
    
    @Json(name = "highlighted") HIGHLIGHTED("highlighted")
}
