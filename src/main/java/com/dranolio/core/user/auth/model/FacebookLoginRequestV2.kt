/*
 * Facebook login request body, which nests the access token under the JSON key "authentication" as
 * a SocialTokenHolder.
 */
package com.dranolio.core.user.auth.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
data class FacebookLoginRequestV2(
    @Json(name = "authentication")
    val accessToken: SocialTokenHolder,
) {
    constructor(accessToken: String) : this(SocialTokenHolder(accessToken))
}
