/*
 * Moshi adapter for the sealed Mode hierarchy. Reading and writing both go to a
 * PolymorphicJsonAdapterFactory adapter, which maps the type field to a subtype.
 */
package com.dranolio.core.api.arena.v2.game

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

//noinspection WeakerAccess
public class ModeJsonAdapter(moshi: Moshi) : JsonAdapter<Mode>() {
    /**
     * For example, {"type": "bots", ...} decodes as Mode.Bots, and a label outside bots, challenge
     * and leaderboard, such as "duel", yields Mode.UnknownMode instead of an error.
     */
    private val runtimeAdapter: JsonAdapter<Mode> =
        PolymorphicJsonAdapterFactory.of(Mode::class.java, "type").withSubtype(Mode.Bots::class.java, "bots").withSubtype(Mode.Challenge::class.java,
            "challenge").withSubtype(Mode.Leaderboard::class.java,
            "leaderboard").withDefaultValue(Mode.UnknownMode).create(Mode::class.java,
            emptySet(), moshi) as JsonAdapter<Mode>

    override fun toString(): String = buildString(32) {
        append("GeneratedSealedJsonAdapter(").append("Mode").append(')')
    }

    /**
     * A null result is possible here, unlike in the workout adapter, because the call passes
     * straight through.
     */
    override fun fromJson(reader: JsonReader): Mode? = runtimeAdapter.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: Mode?) {
        runtimeAdapter.toJson(writer, value)
    }
}
