/*
 * Request body that carries the email settings list under the "settings" JSON key.
 */
package com.dranolio.core.api.messaging.v2.emailmessaging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = true
)
public data class EmailSettingsUpdateRequest(
  @Json(name = "settings")
  public val settings: List<EmailSetting>
)
