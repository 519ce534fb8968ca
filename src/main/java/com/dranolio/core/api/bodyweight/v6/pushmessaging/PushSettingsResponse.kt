/*
 * Response body carrying the list of settings under the JSON field "settings".
 */
package com.dranolio.core.api.bodyweight.v6.pushmessaging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PushSettingsResponse(
    @Json(name = "settings")
    public val settings: List<Setting>
)
