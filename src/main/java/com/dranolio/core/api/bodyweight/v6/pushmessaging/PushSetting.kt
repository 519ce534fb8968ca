/*
 * One push setting in JSON: a string key and its enabled flag, both required when reading.
 */
package com.dranolio.core.api.bodyweight.v6.pushmessaging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PushSetting(
    @Json(name = "key")
    public val key: String,
    @Json(name = "enabled")
    public val enabled: Boolean
)
