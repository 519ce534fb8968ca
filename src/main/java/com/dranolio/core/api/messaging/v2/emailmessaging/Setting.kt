/*
 * Immutable key, enabled flag and display name for one setting, read from and written to JSON
 * through Moshi.
 */
package com.dranolio.core.api.messaging.v2.emailmessaging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Setting(
    @Json(name = "key") public val key: String,
    @Json(name = "enabled") public val enabled: Boolean,
    @Json(name = "name") public val name: String,
)
