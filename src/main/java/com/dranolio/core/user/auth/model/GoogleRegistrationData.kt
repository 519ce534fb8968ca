/*
 * Moshi model of six JSON fields: four required, plus platform_source and terms_acceptance
 * defaulting to "android" and true, which @JvmOverloads lets Java callers omit.
 */
package com.dranolio.core.user.auth.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoogleRegistrationData @JvmOverloads constructor(
    @Json(name = "token")
    val token: String,
    @Json(name = "emails_allowed")
    val emailsAllowed: Boolean,
    @Json(name = "locale")
    val locale: String,
    @Json(name = "application_source")
    val applicationSource: String,
    @Json(name = "platform_source")
    val platformSource: String = "android",
    @Json(name = "terms_acceptance")
    val termsAcceptance: Boolean = true
)
