/*
 * Delegates all reading and writing of SelectedCompetitionMode to a polymorphic adapter built once
 * at construction. That adapter maps the labels bots, challenge and top_performances to their
 * subclasses and resolves each subclass's own adapter through the same Moshi.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SelectedCompetitionModeJsonAdapter(moshi: Moshi) :
        JsonAdapter<SelectedCompetitionMode>() {
    // Subtypes are chosen by the "type" label; unknown labels yield UnknownSelectedCompetitionMode.
    private val runtimeAdapter: JsonAdapter<SelectedCompetitionMode> =
            PolymorphicJsonAdapterFactory.of(SelectedCompetitionMode::class.java, "type").withSubtype(SelectedCompetitionMode.Bots::class.java, "bots").withSubtype(
                    SelectedCompetitionMode.Challenge::class.java, "challenge").withSubtype(SelectedCompetitionMode.TopPerformances::class.java,
                    "top_performances").withDefaultValue(SelectedCompetitionMode.UnknownSelectedCompetitionMode).create(SelectedCompetitionMode::class.java, emptySet(), moshi) as JsonAdapter<SelectedCompetitionMode>

    public override fun fromJson(reader: JsonReader): SelectedCompetitionMode? {
        return runtimeAdapter.fromJson(reader)
    }

    /**
     * The type label is taken from the value's runtime class and written along with that
     * subclass's fields.
     */
    public override fun toJson(writer: JsonWriter, value_: SelectedCompetitionMode?) {
        runtimeAdapter.toJson(writer, value_)
    }

    public override fun toString(): String = buildString(49) {
            append("GeneratedSealedJsonAdapter(").append("SelectedCompetitionMode").append(')')
        }
}
