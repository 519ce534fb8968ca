/*
 * Wraps a User under the JSON key "user", with Moshi generating its adapter.
 */
package com.dranolio.core.api.user.v1.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangeEmailRequest(@Json(name = "user") val user: User)
