/*
 * Wraps a ResendConfirmation under "resend_confirmation", the body that resendConfirmationEmail
 * posts.
 */
package com.dranolio.core.api.user.v1.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ResendConfirmationRequest(
    @Json(name = "resend_confirmation") public val resendConfirmation: ResendConfirmation
)
