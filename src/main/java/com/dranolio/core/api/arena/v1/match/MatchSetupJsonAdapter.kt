/*
 * Reads and writes MatchSetup values as one JSON object whose "type" field picks the variant.
 * "competition_selection" and "weight_selection" go to their own subtype adapters, and any other
 * label comes back as UnknownMatchSetup instead of failing. Both directions hand off to one
 * polymorphic adapter built when this class is constructed.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class MatchSetupJsonAdapter(moshi: Moshi) : JsonAdapter<MatchSetup>() {
    private val runtimeAdapter: JsonAdapter<MatchSetup> = PolymorphicJsonAdapterFactory.of(
        MatchSetup::class.java,
        "type").withSubtype(
        MatchSetup.CompetitionSelection::class.java,
        "competition_selection").withSubtype(
        MatchSetup.WeightSelection::class.java,
        "weight_selection"
    ).withDefaultValue(MatchSetup.UnknownMatchSetup)
        .create(MatchSetup::class.java, emptySet(), moshi) as JsonAdapter<MatchSetup>

    override fun fromJson(reader: JsonReader) = runtimeAdapter.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: MatchSetup?) {
        runtimeAdapter.toJson(writer, value)
    }

    override fun toString() = "GeneratedSealedJsonAdapter(MatchSetup)"
}
