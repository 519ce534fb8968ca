/*
 * One push setting in the settings response, made of a key, an enabled flag and a name.
 */
package com.dranolio.core.api.bodyweight.v6.pushmessaging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Setting(
    @Json(name = "key") val key: String,
    @Json(name = "enabled") val enabled: Boolean,
    @Json(name = "name") val name: String,
)
