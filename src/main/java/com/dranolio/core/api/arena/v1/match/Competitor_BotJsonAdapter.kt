/*
 * Converts between a JSON object and a Competitor.Bot, whose four fields are id, image_url, name
 * and execution, all required and non-null. fromJson reads the fields in any order and skips
 * unknown names. It tracks, for each field, whether it arrived as JSON null, so each problem is
 * reported once, either as an unexpected null or as a missing property. All messages are joined by
 * newlines into one JsonDataException, and only after that check are the locals asserted non-null.
 * toJson rejects a null value and writes the four fields in a fixed order.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class Competitor_BotJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Competitor.Bot>() {
    /**
     * selectName returns 0 for id, 1 for image_url, 2 for name and 3 for execution; the when
     * branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "image_url", "name", "execution")

    /**
     * The same String adapter reads and writes id, image_url and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Nested execution objects are decoded by whatever adapter the Moshi instance supplies for
     * Execution.
     */
    private val executionAdapter: JsonAdapter<Execution> = moshi.adapter(Execution::class.java, emptySet(), "execution")

    override fun fromJson(reader: JsonReader): Competitor.Bot {
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var execution: Execution? = null
        var id: String? = null
        var imageUrl: String? = null
        var name: String? = null
        // Each flag marks a field that arrived as JSON null, since the value locals alone cannot
        // tell that apart from an absent key.
        var executionWasNull = false
        var idWasNull = false
        var imageUrlWasNull = false
        var nameWasNull = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, and a later null still records
                    // an error even if an earlier value was kept.
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("id", "id", reader, errors)
                        idWasNull = true
                    } else {
                        id = result
                    }
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        // Both the Kotlin property name and the JSON key are passed, so messages
                        // can mention both imageUrl and image_url.
                        errors = JsonErrorCollector.unexpectedNull("imageUrl", "image_url", reader, errors)
                        imageUrlWasNull = true
                    } else {
                        imageUrl = result
                    }
                }
                2 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("name", "name", reader, errors)
                        nameWasNull = true
                    } else {
                        name = result
                    }
                }
                3 -> {
                    val result = executionAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("execution", "execution", reader, errors)
                        executionWasNull = true
                    } else {
                        execution = result
                    }
                }
            }
        }
        reader.endObject()
        // A field is reported missing only if it was not already reported as null
        if (!idWasNull && id == null) {
            // These checks run after endObject, so all fields have been seen before deciding that
            // one is missing.
            errors = JsonErrorCollector.missingProperty("id", "id", reader, errors)
        }
        if (!imageUrlWasNull && imageUrl == null) {
            errors = JsonErrorCollector.missingProperty("imageUrl", "image_url", reader, errors)
        }
        if (!nameWasNull && name == null) {
            errors = JsonErrorCollector.missingProperty("name", "name", reader, errors)
        }
        if (!executionWasNull && execution == null) {
            errors = JsonErrorCollector.missingProperty("execution", "execution", reader, errors)
        }
        // For example, {"id":"b1","name":null} yields three messages: an unexpected null for name,
        // and missing image_url and execution.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The assertions are reached only with an empty error set, which means all four locals
        // were assigned.
        return Competitor.Bot(id = id!!, imageUrl = imageUrl!!, name = name!!, execution = execution!!)
    }

    override fun toJson(
        writer: JsonWriter,
        value: Competitor.Bot?,
    ) {
        // A null Bot is refused instead of being written as JSON null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written in declaration order; the polymorphic adapter adds the type label
        // separately.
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

    override fun toString(): String = "GeneratedJsonAdapter(Competitor.Bot)"
}
