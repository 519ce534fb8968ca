/*
 * Holds one training plan as parsed from snake_case JSON by Moshi, with each @Json annotation
 * mapping a property to its JSON key. The plan carries display text, two focus labels with integer
 * values, equipment sections, tags and a week summary; the recap and equipment fields may be
 * absent, while every other field must be present.
 */
package com.dranolio.core.api.bodyweight.v6.coach.trainingplans.trainingplan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's adapter at compile time; it throws JsonDataException when a
 * non-null property such as tags or ctaText is missing or null, whereas an absent nullable key
 * takes its null default.
 */
@JsonClass(generateAdapter = true)
public  data class TrainingPlan(
  @Json(name = "slug") public val slug: String,
  @Json(name = "image_url") public val imageUrl: String,
  @Json(name = "title") public val title: String,
  @Json(name = "duration_description") public val durationDescription: String,
  @Json(name = "first_focus_text") public val firstFocusText: String,
  @Json(name = "first_focus_value") public val firstFocusValue: Int,
  @Json(name = "second_focus_text") public val secondFocusText: String,
  @Json(name = "second_focus_value") public val secondFocusValue: Int,
  @Json(name = "time_expectation") public val timeExpectation: String,
  @Json(name = "recap_title") public val recapTitle: String? = null,
  @Json(name = "recap_body") public val recapBody: String? = null,
  @Json(name = "mandatory_equipment_title") public val mandatoryEquipmentTitle: String? = null,
  @Json(name = "mandatory_equipment_body") public val mandatoryEquipmentBody: String? = null,
  @Json(name = "mandatory_equipment") public val mandatoryEquipment: List<MandatoryEquipmentItem>? =
      null,
  @Json(name = "optional_equipment_title") public val optionalEquipmentTitle: String? = null,
  @Json(name = "optional_equipment_body") public val optionalEquipmentBody: String? = null,
  @Json(name = "optional_equipment") public val optionalEquipment:
      List<OptionalEquipmentItem>? = null,
  @Json(name = "optional_equipment_selection")
  public val optionalEquipmentSelection: OptionalEquipmentSelection? = null,
  @Json(name = "tags_title") public val tagsTitle: String,
  @Json(name = "tags") public val tags: List<String>,
  @Json(name = "week_summary_title") public val weekSummaryTitle: String,
  @Json(name = "week_summary") public val weekSummary: List<WeekItem>,
  @Json(name = "cta_text") public val ctaText: String,
)
