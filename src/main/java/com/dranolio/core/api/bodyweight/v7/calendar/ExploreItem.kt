/*
 * Defines the closed set of explore entries: three concrete kinds, each with a slug and title,
 * plus a field-less fallback. Each data subclass has its own generated adapter, and
 * ExploreItemJsonAdapter chooses among them by a type label.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
public sealed class ExploreItem {
    @JsonClass(
        generateAdapter = true,
    )
    public data class ActivityCollection(
        @Json(
            name = "slug",
        )
        public val slug: String,
        @Json(
            name = "title",
        )
        public val title: String,
        @Json(
            name = "dark",
        )
        public val dark: Boolean,
    ) : ExploreItem()

    @JsonClass(
        generateAdapter = true,
    )
    public data class CustomWorkouts(
        @Json(
            name = "slug",
        )
        public val slug: String,
        @Json(
            name = "title",
        )
        public val title: String,
    ) : ExploreItem()

    @JsonClass(
        generateAdapter = true,
    )
    public data class ExploreCollection(
        @Json(
            name = "slug",
        )
        public val slug: String,
        @Json(
            name = "title",
        )
        public val title: String,
    ) : ExploreItem()

    /**
     * ExploreItemJsonAdapter produces this when the type label is none of the three it registers.
     */
    public object UnknownExploreItem : ExploreItem()
}
