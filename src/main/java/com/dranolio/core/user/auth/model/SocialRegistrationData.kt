/*
 * Holds the fields of a social sign-up payload, each mapped to a snake_case JSON key;
 * emails_allowed and terms_acceptance default to true and platform_source to "android". The three
 * secondary constructors let callers supply fewer values, each filling the rest with those same
 * constants.
 */
package com.dranolio.core.user.auth.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocialRegistrationData(
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "emails_allowed") val emailsAllowed: Boolean = true,
    @Json(name = "locale") val locale: String,
    @Json(name = "application_source") val applicationSource: String,
    @Json(name = "platform_source") val platformSource: String = "android",
    @Json(name = "terms_acceptance") val termsAcceptance: Boolean = true
) {
    /**
     * Example: ("tok", "en", "app") gives emailsAllowed true, platformSource "android" and
     * termsAcceptance true.
     */
    constructor(
        @Json(name = "access_token") accessToken: String,
        @Json(name = "locale") locale: String,
        @Json(name = "application_source") applicationSource: String
    ) : this(
        accessToken = accessToken,
        locale = locale,
        applicationSource = applicationSource,
        platformSource = "android",
        termsAcceptance = true
    )

    /**
     * Lets the caller choose emailsAllowed while platform and terms stay fixed.
     */
    constructor(
        @Json(name = "access_token") accessToken: String,
        @Json(name = "emails_allowed") emailsAllowed: Boolean,
        @Json(name = "locale") locale: String,
        @Json(name = "application_source") applicationSource: String
    ) : this(
        accessToken = accessToken,
        emailsAllowed = emailsAllowed,
        locale = locale,
        applicationSource = applicationSource,
        platformSource = "android",
        termsAcceptance = true
    )

    /**
     * Only termsAcceptance is fixed here; every other value comes from the caller.
     */
    constructor(
        @Json(name = "access_token") accessToken: String,
        @Json(name = "emails_allowed") emailsAllowed: Boolean,
        @Json(name = "locale") locale: String,
        @Json(name = "application_source") applicationSource: String,
        @Json(name = "platform_source") platformSource: String
    ) : this(
        accessToken = accessToken,
        emailsAllowed = emailsAllowed,
        locale = locale,
        applicationSource = applicationSource,
        platformSource = platformSource,
        termsAcceptance = true
    )
}
