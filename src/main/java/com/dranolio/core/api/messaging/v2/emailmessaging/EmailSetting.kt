/*
 * Holds one email setting, its string key and whether it is enabled, read and written through
 * EmailSettingJsonAdapter.
 */
package com.dranolio.core.api.messaging.v2.emailmessaging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailSetting(
    @Json(name = "key")
    val key: String,
    @Json(name = "enabled")
    val enabled: Boolean,
)
