/*
 * Reads and writes Competitor by handing the work to a Moshi polymorphic adapter keyed on the JSON
 * field "type". The labels "bot", "player" and "recorded_player" select the matching subclass, and
 * any other label decodes as UnknownCompetitor. Each subclass's own adapter handles its remaining
 * fields.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CompetitorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Competitor>() {
    /**
     * The cast is needed because the factory's create returns an untyped adapter.
     */
    private val runtimeAdapter: JsonAdapter<Competitor> =
        PolymorphicJsonAdapterFactory.of(
            Competitor::class.java,
            "type").withSubtype(
            Competitor.Bot::class.java,
            "bot").withSubtype(
            Competitor.Player::class.java,
            "player"
        )
            .withSubtype(Competitor.RecordedPlayer::class.java, "recorded_player")
            .withDefaultValue(Competitor.UnknownCompetitor)
            .create(Competitor::class.java, emptySet(), moshi) as JsonAdapter<Competitor>

    override fun fromJson(reader: JsonReader): Competitor? = runtimeAdapter.fromJson(reader)

    override fun toJson(
        writer: JsonWriter,
        value: Competitor?,
    ) {
        // The runtime adapter writes the type label, chosen by the value's class, so the
        // subclasses declare no type field themselves.
        runtimeAdapter.toJson(writer, value)
    }

    override fun toString(): String = "GeneratedSealedJsonAdapter(Competitor)"
}
