/*
 * Request body holding the list of PushSetting values sent when updating push settings.
 */
package com.dranolio.core.api.bodyweight.v6.pushmessaging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PushSettingsUpdateRequest(
    @Json(name = "settings") val settings: List<PushSetting>,
)
