/*
 * Request payload holding one email, under the JSON key "email".
 */
package com.dranolio.core.api.user.v1.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ResendConfirmation(
    @Json(name = "email") public val email: String
)
