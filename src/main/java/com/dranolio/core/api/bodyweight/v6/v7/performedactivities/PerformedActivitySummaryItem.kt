/*
 * Models one entry of a performed-activity summary as a closed set of variants, each a plain value
 * holder whose properties map to snake_case JSON keys through @Json. The "type" label in
 * PerformedActivitySummaryItemJsonAdapter decides which variant a JSON object becomes. With
 * generateAdapter = true, Moshi finds that adapter and the per-variant adapters by class name.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public sealed class PerformedActivitySummaryItem {

    @JsonClass(generateAdapter = true)
    public data class MessageSummaryItem(
        @Json(name = "text")
        val text: String
    ) : PerformedActivitySummaryItem()

    @JsonClass(generateAdapter = true)
    public data class HeaderSummaryItem(
        @Json(name = "text")
        val text: String
    ) : PerformedActivitySummaryItem()

    @JsonClass(generateAdapter = true)
    public data class SummaryValueItem(
        @Json(name = "title")
        val title: String,
        @Json(name = "performance")
        val performance: String
    ) : PerformedActivitySummaryItem()

    @JsonClass(generateAdapter = true)
    public data class PerformedRoundSummaryItem(
        @Json(name = "title")
        val title: String,
        @Json(name = "performance")
        val performance: String
    ) : PerformedActivitySummaryItem()

    /**
     * Only performance and diff are nullable and default to null, so they may be left out, while
     * title and thumbnailUrl must always be given.
     */
    @JsonClass(generateAdapter = true)
    public data class PerformedBlockSummaryItem(
        @Json(name = "title")
        val title: String,
        @Json(name = "thumbnail_url")
        val thumbnailUrl: String,
        @Json(name = "performance")
        val performance: String? = null,
        @Json(name = "diff")
        val diff: PerformedBlockDiff? = null
    ) : PerformedActivitySummaryItem()

    @JsonClass(generateAdapter = true)
    public data class PaceDataHeader(
        @Json(name = "label_description")
        val labelDescription: String,
        @Json(name = "unit")
        val unit: String
    ) : PerformedActivitySummaryItem()

    /**
     * percentage is a non-null Double, unlike the string fields of the other variants.
     */
    @JsonClass(generateAdapter = true)
    public data class PaceDataItem(
        @Json(name = "label")
        val label: String,
        @Json(name = "value")
        val value: String,
        @Json(name = "percentage")
        val percentage: Double,
    ) : PerformedActivitySummaryItem()

    /**
     * Carries no data. It is the value produced for any entry whose label matches no registered
     * variant, so code that switches over items needs a branch for it.
     */
    public object UnknownPerformedActivitySummaryItem : PerformedActivitySummaryItem()
}
