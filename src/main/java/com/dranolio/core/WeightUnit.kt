/*
 * Weight units that Moshi maps to "kg" and "lb"; value holds the same string.
 */
package com.dranolio.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class WeightUnit(val value: String) {
    @Json(name = "kg")
    KG("kg"),

    @Json(name = "lb")
    LB("lb");
}
