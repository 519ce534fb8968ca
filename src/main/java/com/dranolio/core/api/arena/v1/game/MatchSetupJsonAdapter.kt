/*
 * Reads and writes any match setup by looking at a "type" string inside the JSON object.
 * "competition_selection" and "weight_selection" map to their subclasses, whose own adapters Moshi
 * supplies, and any other label decodes to the placeholder object. Both directions delegate to one
 * adapter that is built when this class is constructed.
 */
package com.dranolio.core.api.arena.v1.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

@Suppress("unused", "DuplicatedCode", "UNCHECKED_CAST")
class MatchSetupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MatchSetup>() {
    /**
     * The factory's create returns an untyped adapter, hence the cast. Building it once lets every
     * call reuse the subtype adapters it has already resolved.
     */
    private val runtimeAdapter: JsonAdapter<MatchSetup> =
        PolymorphicJsonAdapterFactory
            .of(
                MatchSetup::class.java,
                "type"
            )
            .withSubtype(
                MatchSetup.CompetitionSelection::class.java,
                "competition_selection"
            )
            .withSubtype(MatchSetup.WeightSelection::class.java,
                "weight_selection"
            )
            .withDefaultValue(MatchSetup.UnknownMatchSetup)
            .create(MatchSetup::class.java, emptySet<Annotation>(), moshi) as JsonAdapter<MatchSetup>

    public override fun fromJson(reader: JsonReader): MatchSetup? = runtimeAdapter.fromJson(reader)

    public override fun toJson(writer: JsonWriter, value: MatchSetup?): Unit = runtimeAdapter.toJson(writer, value)

    override fun toString(): String = "GeneratedSealedJsonAdapter(MatchSetup)"
}
