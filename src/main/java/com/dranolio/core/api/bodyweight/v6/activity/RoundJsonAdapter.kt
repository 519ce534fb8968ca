/*
 * Reads and writes Round as a JSON object holding one required key, blocks, with Moshi. Round has
 * no defaulted properties, so fromJson needs no mask or reflective constructor. It always calls
 * the primary constructor once it has checked that blocks was present and non-null.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class RoundJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Round>() {
    /**
     * With a single option, selectName yields 0 for blocks and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("blocks")

    private val listOfNullableEAdapter: JsonAdapter<List<Block?>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Block::class.java), emptySet(),
            "blocks")

    public override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(").append("Round").append(')') }

    public override fun fromJson(reader: JsonReader): Round {
        var errors: Set<String> = emptySet()
        var blocks: List<Block?>? = null
        var missing_blocks = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val tmp_blocks = listOfNullableEAdapter.fromJson(reader)
                    if (tmp_blocks == null) {
                        // Collects an error for an explicit null value.
                        errors = JsonErrorCollector.unexpectedNull("blocks", "blocks", reader, errors)
                        // Prevents a second, missing-property error for the same key after the
                        // loop.
                        missing_blocks = true
                    } else {
                        blocks = tmp_blocks
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Collects an error if the required property was absent.
        if (!missing_blocks && blocks == null) {
            errors = JsonErrorCollector.missingProperty("blocks", "blocks", reader, errors)
        }
        // If blocks was absent or null, exactly one message is in the set and is thrown here.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The cast drops the nullable element type without checking entries, so null entries in
        // the JSON array are kept as decoded.
        @Suppress("UNCHECKED_CAST")
        return Round(
            blocks = blocks as List<Block>
        )
    }

    /**
     * A null Round is refused; otherwise blocks is always written.
     */
    public override fun toJson(writer: JsonWriter, value_: Round?): Unit {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("blocks")
        listOfNullableEAdapter.toJson(writer, value_.blocks)

        writer.endObject()
    }
}
