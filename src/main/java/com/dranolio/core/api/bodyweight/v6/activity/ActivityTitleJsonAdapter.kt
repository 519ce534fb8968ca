/*
 * Reads and writes a title as {"text": ..., "type": ...}, passing the type value to the
 * ActivityTitleType adapter that Moshi supplies. Both keys are required. fromJson skips unknown
 * keys, records a message for each explicit null and, after the object ends, for each absent key.
 * If any message was recorded, it throws one JsonDataException with the messages joined by
 * newlines.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class ActivityTitleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ActivityTitle>() {

    /**
     * Case numbers in fromJson are indexes into this list: 0 is text, 1 is type.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("text", "type")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")

    private val activityTitleTypeAdapter: JsonAdapter<ActivityTitleType> =
        moshi.adapter(ActivityTitleType::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): ActivityTitle {
        var text: String? = null
        // textNull and typeNull mark a key seen with JSON null, so it is not also reported as
        // missing.
        var textNull = false
        var type: ActivityTitleType? = null
        var typeNull = false
        // Collects every null or missing property before failing
        var errors: Set<String> = emptySet()

        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"text": null} records unexpectedNull for text and, because type never
            // appeared, missingProperty for type, giving a two-line message.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("text", "text", reader, errors)
                        textNull = true
                    } else {
                        text = value
                    }
                }
                1 -> {
                    val value = activityTitleTypeAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("type", "type", reader, errors)
                        typeNull = true
                    } else {
                        type = value
                    }
                }
            }
        }
        reader.endObject()
        if (!textNull && text == null) {
            errors = JsonErrorCollector.missingProperty("text", "text", reader, errors)
        }
        if (type == null && !typeNull) {
            errors = JsonErrorCollector.missingProperty("type", "type", reader, errors)
        }

        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
        }

        // No message means both locals were set, so the !! operators cannot throw.
        return ActivityTitle(
            text = text!!,
            type = type!!
        )
    }

    /**
     * A null title throws rather than writing JSON null; otherwise text and type are both always
     * written.
     */
    override fun toJson(writer: JsonWriter, value: ActivityTitle?) {
        value?.let {
            writer.beginObject()
            writer.name("text")
            stringAdapter.toJson(writer, value.text)
            writer.name("type")
            activityTitleTypeAdapter.toJson(writer, value.type)
            writer.endObject()
        } ?: throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String = "GeneratedJsonAdapter(ActivityTitle)"
}
