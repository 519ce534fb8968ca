/*
 * Models the game modes the arena API can describe as a sealed hierarchy, which Moshi decodes by
 * the value of a "type" field into one of four concrete shapes or the UnknownMode fallback. Each
 * data subclass maps snake_case JSON keys to camelCase properties. The polymorphic dispatch itself
 * lives in ModeJsonAdapter.
 */
package com.dranolio.core.api.arena.v1.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The "sealed:type" generator makes the generated adapter read the discriminator from the "type"
 * key; the label for each subtype is the one registered in ModeJsonAdapter.
 */
@JsonClass(generateAdapter = true, generator = "sealed:type")
public sealed class Mode {
    /**
     * The simplest mode: it holds only a title and call-to-action text, with no overview or
     * selection fields.
     */
    @JsonClass(generateAdapter = true)
    public data class Solo(
        @Json(name = "title") public val title: String,
        @Json(name = "cta") public val cta: String
    ) : Mode()

    /**
     * Has the same fields as TopPerformances, so only the "type" label tells them apart. Every
     * property is non-null, so the generated Moshi adapter rejects JSON that omits any of them or
     * sends null.
     */
    @JsonClass(generateAdapter = true)
    public data class Ghost(
        @Json(name = "overview_title") public val overviewTitle: String,
        @Json(name = "overview_description") public val overviewDescription: String,
        @Json(name = "overview_cta") public val overviewCta: String,
        @Json(name = "selection_title") public val selectionTitle: String,
        @Json(name = "selection_description") public val selectionDescription: String,
        @Json(name = "number_of_possible_selection") public val numberOfPossibleSelection: Int,
        @Json(name = "selection_cta") public val selectionCta: String,
        @Json(name = "performances") public val performances: List<PastPerformance>
    ) : Mode()

    @JsonClass(generateAdapter = true)
    public data class TopPerformances(
        @Json(name = "overview_title") public val overviewTitle: String,
        @Json(name = "overview_description") public val overviewDescription: String,
        @Json(name = "overview_cta") public val overviewCta: String,
        @Json(name = "selection_title") public val selectionTitle: String,
        @Json(name = "selection_description") public val selectionDescription: String,
        @Json(name = "number_of_possible_selection") public val numberOfPossibleSelection: Int,
        @Json(name = "selection_cta") public val selectionCta: String,
        @Json(name = "performances") public val performances: List<PastPerformance>
    ) : Mode()

    /**
     * Shares the overview and selection fields of Ghost but carries a list of difficulties in
     * place of performances.
     */
    @JsonClass(generateAdapter = true)
    public data class Bots(
        @Json(name = "overview_title") public val overviewTitle: String,
        @Json(name = "overview_description") public val overviewDescription: String,
        @Json(name = "overview_cta") public val overviewCta: String,
        @Json(name = "selection_title") public val selectionTitle: String,
        @Json(name = "selection_description") public val selectionDescription: String,
        @Json(name = "number_of_possible_selection") public val numberOfPossibleSelection: Int,
        @Json(name = "selection_cta") public val selectionCta: String,
        @Json(name = "difficulties") public val difficulties: List<Difficulty>
    ) : Mode()

    /**
     * Stateless singleton returned for any "type" label not registered in ModeJsonAdapter, so
     * unknown modes decode without throwing.
     */
    public object UnknownMode : Mode()
}
