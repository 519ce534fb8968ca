/*
 * A Moshi-serialized body holding one email under the JSON key email.
 */
package com.dranolio.core.api.user.v1.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PasswordReset(
    @Json(name = "email") val email: String
)
