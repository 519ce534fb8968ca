/*
 * Reads and writes Summary values by subtype, chosen by the "type" member of the JSON object. The
 * label "challenge_summary" maps to ChallengeSummary, and any other label gives UnknownSummary
 * instead of an error. Both directions use one runtime adapter built in the constructor.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

public class SummaryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Summary>() {
    /**
     * The factory's create returns an untyped adapter, so the cast restores the Summary type
     * parameter.
     */
    @Suppress("UNCHECKED_CAST")
    private val runtimeAdapter: JsonAdapter<Summary> = PolymorphicJsonAdapterFactory.of(Summary::class.java, "type")
        .withSubtype(Summary.ChallengeSummary::class.java, "challenge_summary")
        .withDefaultValue(Summary.UnknownSummary)
        .create(Summary::class.java, emptySet(), moshi) as JsonAdapter<Summary>

    override fun fromJson(reader: JsonReader): Summary? {
        return runtimeAdapter.fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, `value`: Summary?) {
        runtimeAdapter.toJson(writer, `value`)
    }

    override fun toString(): String = "GeneratedSealedJsonAdapter(Summary)"
}
