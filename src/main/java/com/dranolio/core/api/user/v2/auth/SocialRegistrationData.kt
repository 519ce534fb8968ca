/*
 * Carries the fields a social registration sends: access token, email and terms consent flags,
 * application and platform sources, and locale. All are required except
 * personalizedMarketingConsentIdfa, which defaults to null.
 */
package com.dranolio.core.api.user.v2.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SocialRegistrationData(
    @Json(name = "access_token") public val accessToken: String,
    @Json(name = "emails_allowed") public val emailsAllowed: Boolean,
    @Json(name = "application_source") public val applicationSource: String,
    @Json(name = "platform_source") public val platformSource: PlatformSource,
    @Json(name = "locale") public val locale: String,
    @Json(name = "terms_acceptance") public val termsAcceptance: Boolean,
    @Json(name = "personalized_marketing_consent_idfa") public val personalizedMarketingConsentIdfa: Boolean? = null,
)
