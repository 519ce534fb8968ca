/*
 * Converts a pace data item to and from a JSON object: label and value must be non-null strings
 * and percentage must be a non-null number. fromJson reads keys in any order and routes each to
 * the string or double adapter by its position in options. It gathers every null or missing field
 * into one error set, which becomes a single JsonDataException. toJson writes the three keys in a
 * fixed order, and both directions share the adapters created once in the constructor.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class PerformedActivitySummaryItem_PaceDataItemJsonAdapter(moshi: Moshi) : JsonAdapter<PerformedActivitySummaryItem.PaceDataItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("label", "value", "percentage")

    /**
     * Used for both label and value, although it is requested under the name "label".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "label")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "percentage")

    public override fun fromJson(reader: JsonReader): PerformedActivitySummaryItem.PaceDataItem {
        // Null and missing properties are collected and reported together.
        var errors: Set<String> = emptySet()
        var label: String? = null
        // Holds the JSON "value" key; the collector calls report it as value_ with JSON name
        // value.
        var value_: String? = null
        var percentage: Double? = null
        // These flags mark fields already reported as explicit nulls, so the absence checks after
        // endObject skip them.
        var labelWasNull = false
        var valueWasNull = false
        var percentageWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            // Keys not listed in options are consumed name first and then value, so extra fields
            // are ignored.
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }
            when (index) {
                0 -> {
                    val read = stringAdapter.fromJson(reader)
                    if (read == null) {
                        errors = JsonErrorCollector.unexpectedNull("label", "label", reader, errors)
                        labelWasNull = true
                    } else {
                        label = read
                    }
                }
                1 -> {
                    val read = stringAdapter.fromJson(reader)
                    if (read == null) {
                        errors = JsonErrorCollector.unexpectedNull("value_", "value", reader, errors)
                        valueWasNull = true
                    } else {
                        value_ = read
                    }
                }
                2 -> {
                    val read = doubleAdapter.fromJson(reader)
                    if (read == null) {
                        errors = JsonErrorCollector.unexpectedNull("percentage", "percentage", reader, errors)
                        percentageWasNull = true
                    } else {
                        percentage = read
                    }
                }
            }
        }
        reader.endObject()
        // Example: {"label":"5:00","percentage":null} records an unexpected-null error for
        // percentage and a missing error for value_. The two are joined by a newline into one
        // message.
        if (!labelWasNull && label == null) {
            errors = JsonErrorCollector.missingProperty("label", "label", reader, errors)
        }
        if (!valueWasNull && value_ == null) {
            errors = JsonErrorCollector.missingProperty("value_", "value", reader, errors)
        }
        if (!percentageWasNull && percentage == null) {
            errors = JsonErrorCollector.missingProperty("percentage", "percentage", reader, errors)
        }
        // Any single error aborts the whole item, so no partly filled item is ever returned.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return PerformedActivitySummaryItem.PaceDataItem(
                label = label!!,
                value = value_!!,
                percentage = percentage!!
                )
    }

    public override fun toJson(writer: JsonWriter, value: PerformedActivitySummaryItem.PaceDataItem?): Unit {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("value")
        // Here value is the item being written, and value.value is its own value field.
        stringAdapter.toJson(writer, value.value)
        writer.name("percentage")
        doubleAdapter.toJson(writer, value.percentage)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the adapted type; the number only presizes the builder.
     */
    public override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("PerformedActivitySummaryItem.PaceDataItem")
            append(')') }
}
