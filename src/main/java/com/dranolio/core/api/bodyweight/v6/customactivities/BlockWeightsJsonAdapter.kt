/*
 * Converts BlockWeights to and from JSON, reading and writing its pair flag through Moshi's
 * adapter for the primitive boolean type. Reading skips unknown keys, notes whether pair was null
 * or absent, and throws one JsonDataException listing the collected errors once the object is
 * closed.
 */
package com.dranolio.core.api.bodyweight.v6.customactivities

import com.dranolio.core.json.JsonErrorCollector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.KotlinNullPointerException

public class BlockWeightsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BlockWeights>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pair")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "pair",
    )

    public override fun fromJson(reader: JsonReader): BlockWeights {
        // Errors are collected and reported together after the whole object was read.
        var errors: Set<String> = emptySet()
        // Nullable here so that having seen no value can be told apart from false until the checks
        // after endObject.
        var pair: Boolean? = null
        var pairSetToNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val readValue = booleanAdapter.fromJson(reader)
                    if (readValue == null) {
                        errors = JsonErrorCollector.unexpectedNull("pair", "pair", reader, errors)
                        pairSetToNull = true
                    } else pair = readValue
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"pair": true, "extra": 1} skips extra and returns pair true, while {"extra":
        // 1} never sets pair or its null flag, so a missing-property error is added and thrown
        // below.
        if (pair == null && !pairSetToNull) {
            errors = JsonErrorCollector.missingProperty("pair", "pair", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return BlockWeights(
            pair = pair!!,
        )
    }

    /**
     * Output always holds exactly the pair key, since value.pair cannot be null.
     */
    public override fun toJson(writer: JsonWriter, `value`: BlockWeights?) {
        if (value === null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pair")
        booleanAdapter.toJson(writer, value.pair)
        writer.endObject()
    }

    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("BlockWeights").append(')')
    }
}
