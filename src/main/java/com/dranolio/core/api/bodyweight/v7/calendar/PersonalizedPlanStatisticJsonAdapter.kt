/*
 * Converts between PersonalizedPlanStatistic and a JSON object with string keys "value" and
 * "text", using Moshi's streaming reader and writer. fromJson reads each known key through the one
 * shared string adapter and keeps a nullable holder and a set-to-null flag per field. Problems go
 * into an error set instead of stopping the read, and after the object closes any problem ends in
 * one JsonDataException. toJson writes both keys in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PersonalizedPlanStatisticJsonAdapter(moshi: Moshi) :
    JsonAdapter<PersonalizedPlanStatistic>() {
    /**
     * selectName returns a name's index in this list, so 0 is value and 1 is text; any other name
     * gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "value")

    override fun fromJson(reader: JsonReader): PersonalizedPlanStatistic {
        var errors: Set<String> = emptySet()

        reader.beginObject()
        var value: String? = null
        var valueSetToNull = false
        var text: String? = null
        var textSetToNull = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("value_", "value", reader, errors)
                        // The flag stops a field sent as null from also being reported missing
                        // below, so {"value": null} with no text yields exactly two error lines.
                        valueSetToNull = true
                    } else {
                        value = result
                    }
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("text", "text", reader, errors)
                        textSetToNull = true
                    } else {
                        text = result
                    }
                }
            }
        }
        reader.endObject()

        if (!valueSetToNull && value == null) {
            errors = JsonErrorCollector.missingProperty("value_", "value", reader, errors)
        }
        if (!textSetToNull && text == null) {
            errors = JsonErrorCollector.missingProperty("text", "text", reader, errors)
        }
        if (errors.isNotEmpty()) {
            // The errors are joined one per line, so every bad or missing field shows up in a
            // single exception.
            throw JsonDataException(errors.joinToString("\n"))
        }
        @Suppress("UNCHECKED_CAST")
        return PersonalizedPlanStatistic(value as String, text as String)
    }

    override fun toJson(writer: JsonWriter, statistic: PersonalizedPlanStatistic?) {
        if (statistic == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, statistic.value)
        writer.name("text")
        stringAdapter.toJson(writer, statistic.text)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PersonalizedPlanStatistic)"
}
