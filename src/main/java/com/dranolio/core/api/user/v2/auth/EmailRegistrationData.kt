/*
 * Holds the fields of an email sign-up, each bound by @Json to a snake_case key. The consent flag
 * is the only field that may be null, and it defaults to null.
 */
package com.dranolio.core.api.user.v2.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every parameter except the last has no default, so each must come from the input.
 */
@JsonClass(generateAdapter = true)
data class EmailRegistrationData(
    @Json(name = "email") val email: String,
    @Json(name = "password") val password: String,
    @Json(name = "first_name") val firstName: String,
    @Json(name = "last_name") val lastName: String,
    @Json(name = "emails_allowed") val emailsAllowed: Boolean,
    @Json(name = "application_source") val applicationSource: String,
    @Json(name = "platform_source") val platformSource: PlatformSource,
    @Json(name = "locale") val locale: String,
    @Json(name = "gender") val gender: Gender,
    @Json(name = "terms_acceptance") val termsAcceptance: Boolean,
    @Json(
        name = "personalized_marketing_consent_idfa"
    ) val personalizedMarketingConsentIdfa: Boolean? = null
)
