/*
 * Carries a partial update of a user profile to be turned into or read from JSON, where each
 * property maps to one snake_case key. Every property is nullable and defaults to null, so a
 * caller sets only the fields it wants to change.
 */
package com.dranolio.core.api.user.v2.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UserUpdate(
    @Json(name = "email")
    public val email: String? = null,
    @Json(name = "first_name")
    public val firstName: String? = null,
    @Json(name = "last_name")
    public val lastName: String? = null,
    @Json(name = "gender")
    public val gender: Gender? = null,
    @Json(name = "emails_allowed")
    public val emailsAllowed: Boolean? = null,
    @Json(name = "personalized_marketing_consent")
    public val personalizedMarketingConsent: Boolean? = null,
    @Json(name = "personalized_marketing_consent_sdk")
    public val personalizedMarketingConsentSdk: Boolean? = null,
    @Json(name = "personalized_marketing_consent_idfa")
    public val personalizedMarketingConsentIdfa: Boolean? = null,
    @Json(name = "password")
    public val password: String? = null,
    @Json(name = "password_confirmation")
    public val passwordConfirmation: String? = null,
    @Json(name = "current_password")
    public val currentPassword: String? = null
)
