/*
 * Lists the client platforms, serialized as "android", "ios" and "unknown"; UNKNOWN is the one of
 * the three that carries the Fallback annotation.
 */
package com.dranolio.core.api.user.v2.auth

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PlatformSource(val value: String) {
  @Json(name = "android")
  ANDROID("android"),

  @Json(name = "ios")
  IOS("ios"),

  @Fallback
  @Json(name = "unknown")
  UNKNOWN("unknown"),
}
