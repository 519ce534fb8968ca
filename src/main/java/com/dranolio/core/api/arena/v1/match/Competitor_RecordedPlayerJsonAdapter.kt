/*
 * Reads and writes Competitor.RecordedPlayer as a JSON object with three required string keys (id,
 * image_url and name) and a required execution object. fromJson scans the keys once, storing
 * matched values in locals and adding a message to a growing set for each null. After endObject it
 * adds messages for keys that never appeared. If any message exists it throws them all joined by
 * newlines; otherwise it builds the result. toJson emits the four keys in a fixed order and
 * rejects null.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Competitor_RecordedPlayerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Competitor.RecordedPlayer>() {
    /**
     * Position in this list is the index selectName returns and the branches below depend on: 0
     * id, 1 image_url, 2 name, 3 execution.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "image_url", "name", "execution")

    /**
     * One String adapter is shared by id, image_url and name for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * Execution values are converted by whatever adapter the given Moshi supplies for that type,
     * both inside fromJson and in toJson.
     */
    private val executionAdapter: JsonAdapter<Execution> = moshi.adapter(
        Execution::class.java,
        emptySet(),
        "execution"
    )

    override fun fromJson(reader: JsonReader): Competitor.RecordedPlayer {
        // JsonErrorCollector returns the updated set rather than changing it in place, so each
        // call's result replaces this variable.
        var errors = emptySet<String>()
        reader.beginObject()
        var id: String? = null
        var imageUrl: String? = null
        var name: String? = null
        var execution: Execution? = null
        // Each flag is set only when its key held null; this stops the same key from also being
        // reported as missing after the loop.
        var id2Set = false
        var imageUrlSet = false
        var nameSet = false
        var executionSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped, so extra fields in the input never cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("id", "id", reader, errors)
                        id2Set = true
                    } else {
                        id = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("imageUrl", "image_url", reader, errors)
                        imageUrlSet = true
                    } else {
                        imageUrl = value
                    }
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("name", "name", reader, errors)
                        nameSet = true
                    } else {
                        name = value
                    }
                }
                3 -> {
                    val value = executionAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("execution", "execution", reader, errors)
                        executionSet = true
                    } else {
                        execution = value
                    }
                }
            }
        }
        reader.endObject()
        // Required properties that were neither read nor reported as null
        if (((id2Set xor true) and (id == null))) {
            errors = JsonErrorCollector.missingProperty("id", "id", reader, errors)
        }
        if (((imageUrlSet xor true) and (imageUrl == null))) {
            errors = JsonErrorCollector.missingProperty("imageUrl", "image_url", reader, errors)
        }
        if (((nameSet xor true) and (name == null))) {
            errors = JsonErrorCollector.missingProperty("name", "name", reader, errors)
        }
        if (((executionSet xor true) and (execution == null))) {
            errors = JsonErrorCollector.missingProperty("execution", "execution", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        } else {
            // The !! assertions cannot fail here, since an empty error set means all four locals
            // received non-null values. A repeated key keeps its last value.
            return Competitor.RecordedPlayer(
                id = id!!,
                imageUrl = imageUrl!!,
                name = name!!,
                execution = execution!!
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Competitor.RecordedPlayer?) {
        if (value == null) {
            // A null value is refused instead of being written as JSON null; Moshi's nullSafe()
            // wrapper is the way to allow null.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            stringAdapter.toJson(writer, value.id)
            writer.name("image_url")
            stringAdapter.toJson(writer, value.imageUrl)
            writer.name("name")
            stringAdapter.toJson(writer, value.name)
            writer.name("execution")
            executionAdapter.toJson(writer, value.execution)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(Competitor.RecordedPlayer)"
}
