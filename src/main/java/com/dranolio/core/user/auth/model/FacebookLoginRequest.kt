/*
 * Moshi model that nests a SocialTokenHolder under the JSON key facebook_user; the String
 * constructor wraps a bare token in one.
 */
package com.dranolio.core.user.auth.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FacebookLoginRequest(
    @Json(name = "facebook_user")
    val accessToken: SocialTokenHolder
) {
    constructor(accessToken: String) : this(SocialTokenHolder(accessToken))
}
