/*
 * Names a group's two visibility states. They are serialized through their @Json names "promoted"
 * and "invite_only", and the value property holds the same strings.
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class Visibility(
  public val `value`: String,
) {
  /**
   * PROMOTED is the only constant carrying the project's Fallback annotation.
   */
  @Fallback
  @Json(name = "promoted")
  PROMOTED("promoted"),
  @Json(name = "invite_only")
  INVITE_ONLY("invite_only"),
}
