/*
 * Wraps the one required progress message string, read from and written to the JSON key message.
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UserProgress(
  @Json(name = "message")
  public val message: String,
)
