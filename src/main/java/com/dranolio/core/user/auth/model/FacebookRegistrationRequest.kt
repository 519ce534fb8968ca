/*
 * Moshi model nesting a SocialRegistrationData object under the JSON key user.
 */
package com.dranolio.core.user.auth.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FacebookRegistrationRequest(
    @Json(name = "user")
    val data: SocialRegistrationData
)
