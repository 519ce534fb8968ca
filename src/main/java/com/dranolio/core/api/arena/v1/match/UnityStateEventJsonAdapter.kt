/*
 * Chooses how to read and write an UnityStateEvent from the string under its "type" key and hands
 * the rest of the object to that subtype's own adapter, returning the shared unknown instance for
 * labels outside the five listed.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UnityStateEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnityStateEvent>() {
    // Polymorphic adapter keyed on "type", falling back to UnknownUnityStateEvent
    private val runtimeAdapter: JsonAdapter<UnityStateEvent> =
        PolymorphicJsonAdapterFactory.of(UnityStateEvent::class.java, "type").withSubtype(
            UnityStateEvent.CountdownScreen::class.java, "countdown_screen").withSubtype(
            UnityStateEvent.GameScreen::class.java, "game_screen")
            .withSubtype(UnityStateEvent.PreparationScreen::class.java, "preparation_screen")
            .withSubtype(UnityStateEvent.RestScreen::class.java, "rest_screen")
            .withSubtype(UnityStateEvent.SummaryScreen::class.java, "summary_screen")
            .withDefaultValue(UnityStateEvent.UnknownUnityStateEvent)
            .create(UnityStateEvent::class.java, emptySet(), moshi) as JsonAdapter<UnityStateEvent>

    /**
     * The label is read from a peeked copy of the reader, so the subtype adapter still meets the
     * "type" key and skips it as unknown.
     */
    public override fun fromJson(reader: JsonReader): UnityStateEvent? =
        runtimeAdapter.fromJson(reader)

    /**
     * Writes the "type" label first, then flattens the subtype's object into the same JSON object.
     */
    public override fun toJson(writer: JsonWriter, value: UnityStateEvent?): Unit =
        runtimeAdapter.toJson(writer, value)

    public override fun toString(): String = buildString {
        append("GeneratedSealedJsonAdapter(").append("UnityStateEvent").append(')')
    }
}
