/*
 * Referral configuration read by Moshi: the terms-and-conditions URL is required, and the two
 * other URLs are null when absent.
 */
package com.dranolio.core.api.user.V2.referral

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Config(
  @Json(name = "terms_and_conditions_url")
  public val termsAndConditionsUrl: String,
  @Json(name = "additional_information_url")
  public val additionalInformationUrl: String? = null,
  @Json(name = "hero_image_url")
  public val heroImageUrl: String? = null
)
