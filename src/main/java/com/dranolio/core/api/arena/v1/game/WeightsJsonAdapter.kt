/*
 * Turns a JSON object into Weights and back, using Moshi's Boolean adapter for the value itself.
 * fromJson skips unknown keys, collects problems in an error set and throws them together as one
 * newline-joined JsonDataException, while toJson emits only "pair".
 */
package com.dranolio.core.api.arena.v1.game

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class WeightsJsonAdapter(moshi: Moshi) : JsonAdapter<Weights>() {
    /**
     * Index 0 of this name table is "pair"; selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pair")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "pair")

    public override fun toString(): String = "GeneratedJsonAdapter(Weights)"

    public override fun fromJson(reader: JsonReader): Weights {
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var pair: Boolean? = null
        // Marks that "pair" was present but null, so the missing-property check after the loop
        // does not also fire for it.
        var pairSet: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // If "pair" appears twice the last value wins, yet an error recorded for an
                    // earlier null stays in the set, so {"pair":null,"pair":true} still throws.
                    pair = booleanAdapter.fromJson(reader)
                    if (pair == null) {
                        errors = JsonErrorCollector.unexpectedNull("pair", "pair", reader, errors)
                        pairSet = true
                        continue
                    }
                }
            }
        }
        reader.endObject()
        // Example: {} takes the missing-property branch, {"pair":null} only the unexpected-null
        // one, and {"pair":true,"x":1} skips x and yields Weights(pair = true).
        if (pair == null && !pairSet) {
            errors = JsonErrorCollector.missingProperty("pair", "pair", reader, errors)
        }
        return if (errors.isEmpty()) {
            Weights(
                pair = pair!!,
            )
        } else {
            throw JsonDataException(errors.joinToString("\n"))
        }
    }

    public override fun toJson(writer: JsonWriter, `value`: Weights?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pair")
        booleanAdapter.toJson(writer, value.pair)
        writer.endObject()
    }
}
