/*
 * Holds four required boolean flags that map to the JSON keys password, facebook, google and
 * apple.
 */
package com.dranolio.core.api.user.v2.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Authentications(
    @Json(name = "password") val password: Boolean,
    @Json(name = "facebook") val facebook: Boolean,
    @Json(name = "google") val google: Boolean,
    @Json(name = "apple") val apple: Boolean
)
