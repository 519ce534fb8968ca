/*
 * Facebook registration request body, which sends SocialRegistrationData nested under the JSON key
 * "user".
 */
package com.dranolio.core.user.auth.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
data class FacebookRegistrationRequestV2(
    @Json(name = "user")
    val data: SocialRegistrationData,
)
