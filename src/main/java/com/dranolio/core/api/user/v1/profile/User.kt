/*
 * Moshi model of a user with a single required, non-null email field.
 */
package com.dranolio.core.api.user.v1.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class User(
    @Json(name = "email") val email: String
)
