/*
 * Moshi model nesting a GoogleRegistrationData object under the JSON key google_user.
 */
package com.dranolio.core.user.auth.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoogleRegistrationRequest(
    @Json(name = "google_user")
    val data: GoogleRegistrationData
)
