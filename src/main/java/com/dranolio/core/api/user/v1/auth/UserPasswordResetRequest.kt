/*
 * Wraps a PasswordReset under "password_reset", the body that resetPassword posts.
 */
package com.dranolio.core.api.user.v1.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UserPasswordResetRequest(
    @Json(name = "password_reset") public val passwordReset: PasswordReset
)
