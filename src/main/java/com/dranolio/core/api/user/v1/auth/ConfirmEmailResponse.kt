/*
 * Wraps the Authentication tokens returned under the required auth key.
 */
package com.dranolio.core.api.user.v1.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ConfirmEmailResponse(
    @Json(name = "auth")
    public val auth: Authentication,
)
