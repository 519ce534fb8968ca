/*
 * Same shape as LoginRequest: Credentials under "authentication", with a constructor taking email
 * and password directly.
 */
package com.dranolio.core.user.auth.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginRequestV2(
    @Json(name = "authentication") val credentials: Credentials
) {
    constructor(email: String, password: String) : this(
        Credentials(email, password)
    )
}
