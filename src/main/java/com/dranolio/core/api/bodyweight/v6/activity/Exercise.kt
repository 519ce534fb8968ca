/*
 * Holds one exercise read from JSON: four required fields, plus loopVideoUrl and weightRounding,
 * which default to null when their keys are absent.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Exercise(
  @Json(name = "slug")
  public val slug: String,
  @Json(name = "title")
  public val title: String,
  @Json(name = "thumbnail_urls")
  public val thumbnailUrls: ThumbnailUrls,
  @Json(name = "background_picture_url")
  public val backgroundPictureUrl: String,
  @Json(name = "loop_video_url")
  public val loopVideoUrl: String? = null,
  @Json(name = "weight_rounding")
  public val weightRounding: WeightRounding? = null,
)
