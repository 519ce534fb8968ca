/*
 * Converts WeightsUpdatedPayload to and from a JSON object with the keys round_index, block_index
 * and weight. fromJson matches each key to a branch through the options table and stores non-null
 * values. It records null ones and skips unknown keys. After the object closes, it adds a
 * missing-property error for each field that never arrived. It then throws one JsonDataException
 * listing every problem. toJson writes the three keys in fixed order with the same Int and Double
 * adapters.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WeightsUpdatedPayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WeightsUpdatedPayload>() {
    /**
     * The order here sets the index selectName returns: 0 for round_index, 1 for block_index and 2
     * for weight. The when branches below depend on these numbers, so reordering one without the
     * other swaps fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("round_index", "block_index",
        "weight")

    /**
     * One Int adapter serves both round_index and block_index, for reading and writing.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "roundIndex")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
        "weight")

    public override fun toString(): String = "GeneratedJsonAdapter(WeightsUpdatedPayload)"

    public override fun fromJson(reader: JsonReader): WeightsUpdatedPayload {
        // Errors build up here instead of throwing at the first one, and each JsonErrorCollector
        // call returns the updated set.
        var errors: Set<String> = emptySet()
        var roundIndex: Int? = null
        var blockIndex: Int? = null
        var weight: Double? = null
        // A property that was present but null is reported once, not also as missing.
        var roundIndexWasNull = false
        var blockIndexWasNull = false
        var weightWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key just reassigns its value, but an earlier null keeps its flag. For
            // example, {"weight": null, "weight": 1.5} still fails with an unexpected-null error.
            when (reader.selectName(options)) {
                0 -> {
                    // round_index
                    val tmpValue = intAdapter.fromJson(reader)
                    if (tmpValue == null) {
                        errors = JsonErrorCollector.unexpectedNull("roundIndex", "round_index", reader, errors)
                        roundIndexWasNull = true
                    } else {
                        roundIndex = tmpValue
                    }
                }
                1 -> {
                    // block_index
                    val tmpValue = intAdapter.fromJson(reader)
                    if (tmpValue == null) {
                        errors = JsonErrorCollector.unexpectedNull("blockIndex", "block_index", reader, errors)
                        blockIndexWasNull = true
                    } else {
                        blockIndex = tmpValue
                    }
                }
                2 -> {
                    // weight
                    val tmpValue = doubleAdapter.fromJson(reader)
                    if (tmpValue == null) {
                        errors = JsonErrorCollector.unexpectedNull("weight", "weight", reader, errors)
                        weightWasNull = true
                    } else {
                        weight = tmpValue
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName drops the unmatched key and skipValue drops its whole value, nested
                    // objects or arrays included, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"round_index": null, "weight": 0.5} gives an unexpected-null error for
        // roundIndex, a missing-property error for blockIndex and no error for weight.
        if (!roundIndexWasNull && roundIndex == null) {
            errors = JsonErrorCollector.missingProperty("roundIndex", "round_index", reader, errors)
        }
        if (!blockIndexWasNull && blockIndex == null) {
            errors = JsonErrorCollector.missingProperty("blockIndex", "block_index", reader, errors)
        }
        if (!weightWasNull && weight == null) {
            errors = JsonErrorCollector.missingProperty("weight", "weight", reader, errors)
        }
        // All collected messages are joined with newlines into a single exception.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // These !! assertions hold because any field still null has already added an error and
        // caused the throw above.
        return WeightsUpdatedPayload(
            roundIndex = roundIndex!!,
            blockIndex = blockIndex!!,
            weight = weight!!
        )
    }

    public override fun toJson(writer: JsonWriter, value: WeightsUpdatedPayload?) {
        // A null payload is refused rather than written as JSON null, and the message points
        // callers to nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("round_index")
        intAdapter.toJson(writer, value.roundIndex)
        writer.name("block_index")
        intAdapter.toJson(writer, value.blockIndex)
        writer.name("weight")
        doubleAdapter.toJson(writer, value.weight)
        writer.endObject()
    }
}
