/*
 * Reads and writes `ExertionFeedbackAnswer` as a JSON object with the keys "label", "description"
 * and "value". The String and Int adapters are fetched from Moshi once, in the constructor, and
 * reused by both directions. `fromJson` matches each key against `options` by index, fills a local
 * per field, and gathers null and missing-field problems into one error set. It throws all of them
 * together as a single `JsonDataException` before building the object. `toJson` writes the three
 * fields back in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.JsonErrorCollector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.KotlinNullPointerException

public class ExertionFeedbackAnswerJsonAdapter(moshi: Moshi) : JsonAdapter<ExertionFeedbackAnswer>() {
    /**
     * The index of each name here is the branch number matched in `fromJson` (label 0, description
     * 1, value 2), so reordering these names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "description", "value")

    /**
     * This one String adapter serves both label and description.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "value")

    public override fun fromJson(reader: JsonReader): ExertionFeedbackAnswer? {
        var label: String? = null
        var description: String? = null
        var value: Int? = null
        // Set once a null value has already been reported for the field.
        var labelSet = false
        var descriptionSet = false
        var valueSet = false
        // Problems are collected rather than thrown at once, so a single exception can report
        // every bad field.
        var errors: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    val parsedLabel = stringAdapter.fromJson(reader)
                    if (parsedLabel != null) {
                        label = parsedLabel
                    } else {
                        labelSet = true
                        // The collector returns the updated set, which replaces `errors`, so
                        // earlier entries are carried along.
                        errors = JsonErrorCollector.unexpectedNull("label", "label", reader, errors)
                    }
                }
                1 -> {
                    val parsedDescription = stringAdapter.fromJson(reader)
                    if (parsedDescription != null) {
                        description = parsedDescription
                    } else {
                        descriptionSet = true
                        errors = JsonErrorCollector.unexpectedNull("description",
                                "description", reader, errors)
                    }
                }
                2 -> {
                    val parsedValue = intAdapter.fromJson(reader)
                    if (parsedValue != null) {
                        value = parsedValue
                    } else {
                        valueSet = true
                        errors = JsonErrorCollector.unexpectedNull("value_", "value", reader, errors)
                    }
                }
            }
        }
        reader.endObject()
        // A field that arrived as explicit null already has an error, so its flag stops a second,
        // missing-property error. For example, {"label":null,"description":"x","value":1} yields
        // only the unexpected-null error for label.
        if ((!labelSet && label == null)) {
            errors = JsonErrorCollector.missingProperty("label", "label", reader, errors)
        }
        if ((!descriptionSet && description == null)) {
            errors = JsonErrorCollector.missingProperty("description", "description", reader, errors)
        }
        if ((!valueSet && value == null)) {
            errors = JsonErrorCollector.missingProperty("value_", "value", reader, errors)
        }
        // Any collected error aborts here with the messages joined by newlines. The `!!` on the
        // next line relies on every absent or null field having added an entry above.
        if (errors.size != 0)
            throw JsonDataException(errors.joinToString("\n"))
        return ExertionFeedbackAnswer(label!!, description!!, value!!)
    }

    public override fun toJson(writer: JsonWriter, value_: ExertionFeedbackAnswer?) {
        // A null answer is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this order, whatever order they were read in.
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("value")
        intAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(ExertionFeedbackAnswer)"
}
