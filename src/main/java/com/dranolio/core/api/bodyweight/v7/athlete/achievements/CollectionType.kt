/*
 * Values accepted for collection_type, matched through their @Json names. Each constant keeps the
 * same string in value, and VERTICAL carries the Fallback annotation.
 */
package com.dranolio.core.api.bodyweight.v7.athlete.achievements

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class CollectionType(public val value: String) {
    @Json(name = "vertical")
    @Fallback
    VERTICAL("vertical"),

    @Json(name = "horizontal")
    HORIZONTAL("horizontal"),
}
