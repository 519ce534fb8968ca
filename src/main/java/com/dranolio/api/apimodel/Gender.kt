/*
 * Gender with separate names for Gson and for Moshi, both writing "m", "f" or "u".
 */
package com.dranolio.api.apimodel

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class Gender(val apiValue: String) {
    @SerializedName("m")
    @Json(name = "m")
    MALE("m"),

    @SerializedName(value = "f", alternate = arrayOf("f", "w"))
    @Json(name = "f")
    FEMALE("f"),

    @SerializedName("u")
    @Json(name = "u")
    NEUTRAL("u")
}
