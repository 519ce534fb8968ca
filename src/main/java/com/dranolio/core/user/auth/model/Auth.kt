/*
 * Token response model whose fields carry matching Moshi and Gson names, so either library maps
 * the snake_case keys; only refreshToken may be null.
 */
package com.dranolio.core.user.auth.model

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Auth(
    @Json(name = "refresh_token") @SerializedName("refresh_token")
    val refreshToken: String?,
    @Json(name = "id_token") @SerializedName("id_token")
    val authToken: String,
    @Json(name = "expires_in") @SerializedName("expires_in")
    val expires: Long
)
