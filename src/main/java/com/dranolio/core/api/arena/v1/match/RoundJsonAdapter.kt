/*
 * Reads and writes Round as a JSON object whose only known key, blocks, holds an array handled by
 * a List<Block> adapter from Moshi. Other keys are skipped. An explicit null or an absent blocks
 * key is recorded and thrown as a JsonDataException once the object ends.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.KotlinNullPointerException

public class RoundJsonAdapter(moshi: Moshi) : JsonAdapter<Round>() {
    private val options: JsonReader.Options = JsonReader.Options.of("blocks")

    /**
     * The parameterized type lets Moshi supply a list adapter that reads each element with Block's
     * own adapter. An empty array gives an empty list, which passes the checks below.
     */
    private val blocksAdapter: JsonAdapter<List<Block>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Block::class.java), emptySet(),
            "blocks")

    public override fun fromJson(reader: JsonReader): Round {
        var _errorBuilder: Set<String> = emptySet()

        var blocks: List<Block>? = null
        // Cleared on an explicit null, so that case is reported as an unexpected null and not also
        // as missing.
        var blocksPresent = true

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val blocksValue = blocksAdapter.fromJson(reader)
                    if (blocksValue == null) {
                        blocksPresent = false
                        _errorBuilder = JsonErrorCollector.unexpectedNull("blocks", "blocks", reader, _errorBuilder)
                    } else {
                        blocks = blocksValue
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

        if (blocks == null && blocksPresent) {
            _errorBuilder = JsonErrorCollector.missingProperty("blocks", "blocks", reader, _errorBuilder)
        }

        if (_errorBuilder.size != 0) {
            throw JsonDataException(_errorBuilder.joinToString("\n"))
        }
        return Round(
                blocks = blocks!!
            )
    }

    public override fun toJson(writer: JsonWriter, value_: Round?) {
        // Null rounds are refused; use nullSafe() to write JSON null.
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("blocks")
        blocksAdapter.toJson(writer, value_.blocks)
        writer.endObject()
    }

    public override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("Round").append(')')
        }
}
