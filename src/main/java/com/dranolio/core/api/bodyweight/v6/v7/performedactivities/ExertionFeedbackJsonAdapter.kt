/*
 * Reads and writes ExertionFeedback as a JSON object with one key, value, using an int adapter
 * taken from the Moshi instance. fromJson collects null and absent-key problems into a set, throws
 * them as a JsonDataException after endObject, and otherwise builds the object. toJson writes the
 * key back.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class ExertionFeedbackJsonAdapter(moshi: Moshi) : JsonAdapter<ExertionFeedback>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "value")

    override fun toString(): String = "GeneratedJsonAdapter(ExertionFeedback)"

    override fun fromJson(reader: JsonReader): ExertionFeedback {
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var value: Int? = null
        var valueSetToNull = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        // Error entries use the label value_ for the property, while the JSON key
                        // passed next is value.
                        errors = JsonErrorCollector.unexpectedNull("value_", "value", reader, errors)
                        valueSetToNull = true
                    } else {
                        value = result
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
        // An absent (not explicitly null) property is reported as missing
        if (value == null && !valueSetToNull) {
            errors = JsonErrorCollector.missingProperty("value_", "value", reader, errors)
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // No recorded errors means value was assigned, so the !! holds.
        return ExertionFeedback(value!!)
    }

    override fun toJson(writer: JsonWriter, value: ExertionFeedback?) {
        // A null ExertionFeedback throws here; wrap the adapter with nullSafe() to write null.
        if (value == null) {
            throw KotlinNullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("value")
        intAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
