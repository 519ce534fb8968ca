/*
 * Models the response body, whose "profile" JSON object maps setting names to on/off flags.
 */
package com.dranolio.core.user.profile.interfaces

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GetNotificationSettingsResponse(
    @Json(name = "profile")
    public val notificationSettings: Map<String, Boolean>
)
