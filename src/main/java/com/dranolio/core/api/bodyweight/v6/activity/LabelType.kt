/*
 * Lists the two label kinds with the JSON strings they are read from and written as; BRAND_NEW
 * carries the @Fallback marker.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class LabelType(val value: String) {
    @Fallback
    @Json(name = "brand_new")
    BRAND_NEW("brand_new"),

    @Json(name = "updated")
    UPDATED("updated");
}
