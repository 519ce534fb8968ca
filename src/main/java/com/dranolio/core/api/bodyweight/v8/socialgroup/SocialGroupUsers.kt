/*
 * Moshi-mapped wrapper holding the required users list of SocialGroupUser entries.
 */
package com.dranolio.core.api.bodyweight.v8.socialgroup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocialGroupUsers(
    @Json(name = "users") val users: List<SocialGroupUser>,
)
