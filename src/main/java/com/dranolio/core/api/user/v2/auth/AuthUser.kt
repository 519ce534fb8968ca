/*
 * Immutable data class of fourteen non-null properties, each mapped by @Json to its snake_case
 * JSON key; Moshi reads and writes it through AuthUserJsonAdapter beside it, so no property can be
 * absent or null in parsed input.
 */
package com.dranolio.core.api.user.v2.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
public data class AuthUser(
    @Json(name = "fl_uid")
    val flUid: Int,
    @Json(name = "email")
    val email: String,
    @Json(name = "first_name")
    val firstName: String,
    @Json(name = "last_name")
    val lastName: String,
    @Json(name = "emails_allowed")
    val emailsAllowed: Boolean,
    @Json(name = "gender")
    val gender: Gender,
    @Json(name = "picture_urls")
    val pictureUrls: ProfilePictures,
    @Json(name = "authentications")
    val authentications: Authentications,
    @Json(name = "created_at")
    val createdAt: Instant,
    @Json(name = "personalized_marketing_consent")
    val personalizedMarketingConsent: Boolean,
    @Json(name = "personalized_marketing_consent_sdk")
    val personalizedMarketingConsentSdk: Boolean,
    @Json(name = "personalized_marketing_consent_was_set")
    val personalizedMarketingConsentWasSet: Boolean,
    @Json(name = "registration_completed")
    val registrationCompleted: Boolean,
    @Json(name = "staedium_equipments_pairing_completed")
    val staediumEquipmentsPairingCompleted: Boolean,
)
