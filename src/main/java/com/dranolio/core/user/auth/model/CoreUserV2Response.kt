/*
 * Response body with a required user object and an authentication object that may be null.
 */
package com.dranolio.core.user.auth.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CoreUserV2Response(
  @Json(name = "user") val coreUser: CoreUserV2ApiModel,
  @Json(name = "authentication") val auth: Auth?
)
