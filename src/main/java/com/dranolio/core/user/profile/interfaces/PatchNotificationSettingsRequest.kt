/*
 * Models the PATCH request body, which sends setting names and their flags under the "profile"
 * key.
 */
package com.dranolio.core.user.profile.interfaces

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PatchNotificationSettingsRequest(
    @Json(name = "profile")
    public val notificationSettings: Map<String, Boolean>
)
