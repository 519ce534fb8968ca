/*
 * Converts Competitor.Player to and from a JSON object whose keys id, image_url and name must all
 * hold non-null strings. fromJson reads the object in one pass and keeps each matched value in a
 * local. It collects a message for every problem instead of stopping at the first one. Once the
 * object closes, it reports absent keys and then either throws all messages together or builds the
 * Player. toJson writes the three keys in a fixed order and refuses a null value.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class Competitor_PlayerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Competitor.Player>() {
    /**
     * The when branches in fromJson match on these indices (0 is id, 1 is image_url, 2 is name),
     * so reordering the strings alone would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "image_url", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    override fun fromJson(reader: JsonReader): Competitor.Player {
        // Each JsonErrorCollector call returns the set to keep, so its result is reassigned every
        // time.
        var errors = emptySet<String>()
        reader.beginObject()
        var id: String? = null
        var imageUrl: String? = null
        var name: String? = null
        // These flags mark a key that was present but null, so the same key is not also reported
        // as missing; a null id gives one message, not two.
        var id2Set = false
        var imageUrlSet = false
        var nameSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised name is not consumed by selectName, so both the name and its
                    // value must be skipped before the next key can be read.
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
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        } else {
            // This is reached only with no errors, which means every local holds a non-null value.
            // If a key repeats, the last value wins.
            return Competitor.Player(
                id = id!!,
                imageUrl = imageUrl!!,
                name = name!!
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Competitor.Player?) {
        if (value == null) {
            // Null is rejected rather than written as JSON null; wrapping this adapter with
            // Moshi's nullSafe() deals with null before this method is called.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            stringAdapter.toJson(writer, value.id)
            writer.name("image_url")
            stringAdapter.toJson(writer, value.imageUrl)
            writer.name("name")
            stringAdapter.toJson(writer, value.name)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(Competitor.Player)"
}
