/*
 * Models the kinds of quick adapt option as a sealed hierarchy. It has an on/off option, a
 * single-choice option and a multiple-choice option, which all carry slug, name and selected, plus
 * an object with no data. The two choice kinds add title, cta and an items value. The
 * multiple-choice kind also adds subtitle and a limit.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
sealed class QuickAdaptOptions {

    @JsonClass(generateAdapter = true)
    data class QuickAdaptOnOffOption(
        @Json(name = "slug") val slug: String,
        @Json(name = "name") val name: String,
        @Json(name = "selected") val selected: Boolean
    ) : QuickAdaptOptions()

    @JsonClass(generateAdapter = true)
    data class QuickAdaptSingleChoiceOption(
        @Json(name = "slug") val slug: String,
        @Json(name = "name") val name: String,
        @Json(name = "selected") val selected: Boolean,
        @Json(name = "title") val title: String,
        @Json(name = "cta") val cta: String,
        @Json(name = "items") val items: QuickAdaptSingleChoiceItem
    ) : QuickAdaptOptions()

    /**
     * limit defaults to null, so this option can be built without a QuickAdaptMultipleChoiceLimit.
     */
    @JsonClass(generateAdapter = true)
    data class QuickAdaptMultipleChoiceOption(
        @Json(name = "slug") val slug: String,
        @Json(name = "name") val name: String,
        @Json(name = "selected") val selected: Boolean,
        @Json(name = "title") val title: String,
        @Json(name = "subtitle") val subtitle: String,
        @Json(name = "cta") val cta: String,
        @Json(name = "items") val items: QuickAdaptMultipleChoiceItem,
        @Json(name = "limit") val limit: QuickAdaptMultipleChoiceLimit? = null
    ) : QuickAdaptOptions()

    /**
     * A singleton with no fields, so every reference to it is the same instance.
     */
    object UnknownQuickAdaptOptions : QuickAdaptOptions()
}
