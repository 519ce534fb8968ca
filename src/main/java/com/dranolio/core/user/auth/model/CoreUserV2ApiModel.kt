/*
 * User record decoded by a Moshi-generated adapter, with each snake_case JSON key mapped to a
 * camelCase property. createdAt is read through the IsoLocalDateMs qualifier into an Instant.
 * lastName and profilePictures fall back to null when their keys are absent, and the other
 * non-null fields must be present.
 */
package com.dranolio.core.user.auth.model

import com.dranolio.api.apimodel.Gender
import com.dranolio.core.user.auth.util.IsoLocalDateMs
import com.dranolio.core.user.profile.model.ProfilePicture
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import org.threeten.bp.Instant

@JsonClass(generateAdapter = true)
data class CoreUserV2ApiModel(
    @Json(name = "fl_uid") val id: Int,
    @Json(name = "email") val email: String,
    @Json(name = "first_name") val firstName: String?,
    @Json(name = "last_name") val lastName: String? = null,
    @Json(name = "emails_allowed") val emailsAllowed: Boolean,
    @Json(name = "locale") val locale: String?,
    @Json(name = "gender") val gender: Gender?,
    @Json(name = "picture_urls") val profilePictures: ProfilePicture? = null,
    @Json(name = "authentications") val authentications: Map<String, Boolean>?,
    @IsoLocalDateMs @Json(name = "created_at") val createdAt: Instant,
    @Json(name = "personalized_marketing_consent") val isPersonalizedMarketingConsent: Boolean
)
