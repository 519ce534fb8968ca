/*
 * Models the quick-adapt option variants as a closed hierarchy that Moshi reads and writes through
 * QuickAdaptOptionsJsonAdapter, which picks a subclass from the JSON "type" label. All three data
 * classes carry slug, name and selected. The two choice variants add a title, a cta and a typed
 * items list, and only the multiple-choice variant has a subtitle and an optional limit.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public sealed class QuickAdaptOptions {
    @JsonClass(generateAdapter = true)
    public data class QuickAdaptOnOffOption(
        @Json(name = "slug") val slug: String,
        @Json(name = "name") val name: String,
        @Json(name = "selected") val selected: Boolean
    ) : QuickAdaptOptions()

    @JsonClass(generateAdapter = true)
    public data class QuickAdaptSingleChoiceOption(
        @Json(name = "slug") val slug: String,
        @Json(name = "name") val name: String,
        @Json(name = "selected") val selected: Boolean,
        @Json(name = "title") val title: String,
        @Json(name = "cta") val cta: String,
        @Json(name = "items") val items: List<QuickAdaptSingleChoiceItem>
    ) : QuickAdaptOptions()

    @JsonClass(generateAdapter = true)
    public data class QuickAdaptMultipleChoiceOption(
        @Json(name = "slug") val slug: String,
        @Json(name = "name") val name: String,
        @Json(name = "selected") val selected: Boolean,
        @Json(name = "title") val title: String,
        @Json(name = "subtitle") val subtitle: String,
        @Json(name = "cta") val cta: String,
        @Json(name = "items") val items: List<QuickAdaptMultipleChoiceItem>,
        @Json(name = "limit") val limit: QuickAdaptMultipleChoiceLimit? = null
    ) : QuickAdaptOptions()

    /**
     * Carries no fields; the polymorphic adapter returns this single instance when the type label
     * matches none of the registered subtypes.
     */
    public object UnknownQuickAdaptOptions : QuickAdaptOptions()
}
