/*
 * Models the JSON body of an email registration: an outer object whose "user" key holds the
 * account fields, plus an optional "referral_id" that defaults to null. The @Json annotations fix
 * the wire names, and @JsonClass has Moshi use the companion adapters.
 */
package com.dranolio.core.user.auth.model

import com.dranolio.api.apimodel.Gender
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class EmailRegistrationRequest(
    @Json(name = "user")
    public val content: Content,
    @Json(name = "referral_id")
    public val referrallId: String? = null
) {
    /**
     * emailsAllowed, platformSource and termsAcceptance have defaults, which the content adapter
     * applies when their keys are absent. gender is nullable but has no default.
     */
    @JsonClass(generateAdapter = true)
    public data class Content @JvmOverloads constructor(
        @Json(name = "email")
        public val email: String,
        @Json(name = "password")
        public val password: String,
        @Json(name = "first_name")
        public val firstName: String,
        @Json(name = "last_name")
        public val lastName: String,
        @Json(name = "emails_allowed")
        public val emailsAllowed: Boolean = true,
        @Json(name = "application_source")
        public val applicationSource: String,
        @Json(name = "platform_source")
        public val platformSource: String = "android",
        @Json(name = "locale")
        public val locale: String,
        @Json(name = "gender")
        public val gender: Gender?,
        @Json(name = "terms_acceptance")
        public val termsAcceptance: Boolean = true
    )
}
