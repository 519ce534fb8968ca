/*
 * Lists the two subject kinds. Through their @Json names they are read from and written to JSON as
 * "exercise" and "workout", and the value property repeats those strings.
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class SubjectType(
  public val `value`: String,
) {
  /**
   * Only this constant carries the project's Fallback annotation.
   */
  @Fallback
  @Json(name = "exercise")
  EXERCISE("exercise"),
  @Json(name = "workout")
  WORKOUT("workout"),
}
