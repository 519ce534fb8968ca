/*
 * Holds the list of Setting values returned under the JSON key settings.
 */
package com.dranolio.core.api.messaging.v2.emailmessaging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailSettingsResponse(
    @Json(name = "settings")
    val settings: List<Setting>,
)
