/*
 * Gender codes read and written as single-letter JSON strings through their @Json names, with
 * value repeating that letter.
 */
package com.dranolio.core.api.user.v2.profile

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class Gender(val value: String) {
    @Json(name = "m")
    M("m"),

    @Json(name = "f")
    F("f"),

    @Fallback
    @Json(name = "u")
    U("u"),

    @Json(name = "n")
    N("n"),
}
