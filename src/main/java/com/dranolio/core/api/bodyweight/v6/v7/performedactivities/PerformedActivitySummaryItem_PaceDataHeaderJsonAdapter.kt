/*
 * Converts a pace data header between its Kotlin object and a JSON object whose keys
 * "label_description" and "unit" must both be non-null strings. fromJson walks the object's keys
 * once and matches each against options by position. It stores values in locals and collects every
 * null or absent field into one error set, so a header is built only when the read had no errors.
 * toJson writes both keys in the same order through the one shared string adapter.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class PerformedActivitySummaryItem_PaceDataHeaderJsonAdapter(moshi: Moshi) : JsonAdapter<PerformedActivitySummaryItem.PaceDataHeader>() {
    /**
     * selectName returns indices in this order, so 0 is label_description and 1 is unit.
     * Reordering these names requires reordering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label_description", "unit")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "labelDescription")

    public override fun fromJson(reader: JsonReader): PerformedActivitySummaryItem.PaceDataHeader {
        // Null and missing properties are collected and reported together.
        var errors: Set<String> = emptySet()
        var labelDescription: String? = null
        // Marks an explicit JSON null that was already reported as unexpected, so the absence
        // check after endObject does not report the same field a second time.
        var labelDescriptionWasNull = false
        var unit: String? = null
        var unitWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            // Unknown keys return -1. The name must be skipped before its value so that the reader
            // stays aligned on the next key.
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }
            when (index) {
                0 -> {
                    val read = stringAdapter.fromJson(reader)
                    if (read == null) {
                        errors = JsonErrorCollector.unexpectedNull("labelDescription", "label_description", reader, errors)
                        labelDescriptionWasNull = true
                    } else {
                        labelDescription = read
                    }
                }

                1 -> {
                    val read = stringAdapter.fromJson(reader)
                    if (read == null) {
                        errors = JsonErrorCollector.unexpectedNull("unit", "unit", reader, errors)
                        unitWasNull = true
                    } else {
                        unit = read
                    }
                }
            }
        }
        reader.endObject()
        // Example: {"unit": null} adds an unexpected-null entry for unit and a missing entry for
        // label_description, and both end up in one exception.
        if (!labelDescriptionWasNull && labelDescription == null) {
            errors = JsonErrorCollector.missingProperty("labelDescription", "label_description", reader, errors)
        }
        if (unit == null && !unitWasNull) {
            errors = JsonErrorCollector.missingProperty("unit", "unit", reader, errors)
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The !! here is reached only with an empty error set, after each null or absent required
        // field has gone through a collector call.
        return PerformedActivitySummaryItem.PaceDataHeader(
                labelDescription = labelDescription!!,
                unit = unit!!
                )
    }

    public override fun toJson(writer: JsonWriter, value: PerformedActivitySummaryItem.PaceDataHeader?): Unit {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label_description")
        stringAdapter.toJson(writer, value.labelDescription)
        writer.name("unit")
        stringAdapter.toJson(writer, value.unit)
        writer.endObject()
    }

    /**
     * The capacity argument only presizes the builder. The returned text is a fixed label naming
     * the adapted type.
     */
    public override fun toString(): String = buildString(56) {
            append("GeneratedJsonAdapter(").append("PerformedActivitySummaryItem.PaceDataHeader")
            append(')') }
}
