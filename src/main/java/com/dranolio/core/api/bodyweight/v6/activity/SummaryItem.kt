/*
 * Models a summary entry as a closed set of variants: a header with text, a block preview with a
 * title and optional extras, or an unknown item.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public sealed class SummaryItem {
    @JsonClass(generateAdapter = true)
    public data class Header(
        @Json(name = "text")
        public val text: String,
    ) : SummaryItem()

    @JsonClass(generateAdapter = true)
    public data class BlockPreview(
        @Json(name = "title")
        public val title: String,
        @Json(name = "thumbnail_url")
        public val thumbnailUrl: String? = null,
        @Json(name = "coach_intention")
        public val coachIntention: CoachIntention? = null,
    ) : SummaryItem()

    /**
     * Single stateless instance, so every unknown item is the same object.
     */
    public object UnknownSummaryItem : SummaryItem()
}
