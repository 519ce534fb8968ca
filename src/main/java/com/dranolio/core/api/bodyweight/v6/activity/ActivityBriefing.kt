/*
 * Models an activity briefing as a closed set of variants: two data classes mapped from JSON and a
 * fallback object with no data. ActivityBriefingJsonAdapter picks the variant from a "type" label.
 * Each data class maps snake_case keys to its properties through @Json names.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
sealed class ActivityBriefing {

    /**
     * Holds no data; the adapter returns it when the "type" label names neither registered
     * subtype.
     */
    object UnknownActivityBriefing : ActivityBriefing()

    /**
     * Non-null properties without defaults must appear in the JSON; nullable ones default to null
     * when absent.
     */
    @JsonClass(generateAdapter = true)
    data class LegacyBriefing(
        @Json(name = "category_slug") val categorySlug: String,
        @Json(name = "base_name") val baseName: String,
        @Json(name = "full_title") val fullTitle: String,
        @Json(name = "subtitle") val subtitle: String? = null,
        @Json(name = "pace_data") val paceData: PaceData? = null,
        @Json(name = "points") val points: String,
        @Json(name = "body_regions") val bodyRegions: List<String>,
        @Json(name = "tags") val tags: List<String>,
        @Json(name = "description") val description: String? = null,
        @Json(name = "free") val free: Boolean,
        @Json(name = "volume_description") val volumeDescription: String? = null,
        @Json(name = "equipments") val equipments: List<Equipment>,
        @Json(name = "label") val label: Label? = null,
        @Json(name = "predicted_time") val predictedTime: PredictedTime? = null
    ) : ActivityBriefing()

    /**
     * Reuses the points and body_regions keys with other types: points is a Float here and body
     * regions are BodyRegion objects rather than strings.
     */
    @JsonClass(generateAdapter = true)
    data class ToolboxBriefing(
        @Json(name = "description") val description: String? = null,
        @Json(name = "points") val points: Float,
        @Json(name = "tags") val tags: List<String>,
        @Json(name = "body_regions") val bodyRegions: List<BodyRegion>,
        @Json(name = "info") val info: List<InfoItem>,
        @Json(name = "instruction_videos") val instructionVideos: List<InstructionVideo>,
        @Json(name = "summary") val summary: List<SummaryItem>,
        @Json(name = "difficulty") val difficulty: Difficulty? = null,
        @Json(name = "volume") val volume: Volume? = null,
        @Json(name = "adjustables") val adjustables: List<Adjustable>,
    ) : ActivityBriefing()
}
