package com.dranolio.core.api.arena.v1.match

import android.support.v4.media.PolymorphicFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Writes and reads MatchSetup through one polymorphic adapter, so callers never pick a subtype
 * adapter themselves.
 */
internal class MatchSetupJsonAdapter(moshi: Moshi) : JsonAdapter<MatchSetup>() {
    /**
     * The "type" label picks the subtype. Labels other than the two listed here become
     * UnknownMatchSetup rather than failing the read.
     */
    private val runtimeAdapter: JsonAdapter<MatchSetup> = PolymorphicFactory.of(
        MatchSetup::class.java,
        "type",
        MatchSetup.CompetitionSelection::class.java,
        "competition_selection",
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
