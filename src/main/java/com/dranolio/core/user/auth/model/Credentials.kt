/*
 * Email and password pair, serialized under JSON keys of the same names.
 */
package com.dranolio.core.user.auth.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Credentials(
    @Json(name = "email")
    val email: String,
    @Json(name = "password")
    val password: String
)
