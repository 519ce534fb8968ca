/*
 * Holds a required equipment item's slug, title and image URL, read from JSON keys slug, title and
 * image_url.
 */
package com.dranolio.core.api.bodyweight.v6.coach.trainingplans.trainingplan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MandatoryEquipmentItem(@Json(name = "slug") val slug: String, @Json(name = "title") val title: String, @Json(name = "image_url") val imageUrl: String)
