/*
 * Converts a performed round summary item, made of a required title string and a required
 * performance string, to and from a two-key JSON object. fromJson matches keys against options and
 * collects every null or absent key into a shared error set. It throws once with all the messages,
 * and only a read with no errors constructs the item. toJson writes title, then performance,
 * through the same string adapter.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class PerformedActivitySummaryItem_PerformedRoundSummaryItemJsonAdapter(moshi: Moshi) : JsonAdapter<PerformedActivitySummaryItem.PerformedRoundSummaryItem>() {
    /**
     * Unlike in the block summary item adapter, performance here is required, so a null or missing
     * value fails the whole read.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "performance")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    public override fun fromJson(reader: JsonReader): PerformedActivitySummaryItem.PerformedRoundSummaryItem {
        // Null and missing properties are collected and reported together.
        var errors: Set<String> = emptySet()
        var title: String? = null
        var titleWasNull = false
        var performance: String? = null
        // Set only after an unexpected-null error for performance was added, so the check after
        // endObject adds no second error.
        var performanceWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            // An unrecognised key returns -1 and is skipped along with its value, so extra fields
            // never cause an error.
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }
            when (index) {
                0 -> {
                    val read = stringAdapter.fromJson(reader)
                    if (read == null) {
                        errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
                        titleWasNull = true
                    } else {
                        title = read
                    }
                }
                1 -> {
                    val read = stringAdapter.fromJson(reader)
                    if (read == null) {
                        errors = JsonErrorCollector.unexpectedNull("performance", "performance", reader, errors)
                        performanceWasNull = true
                    } else {
                        performance = read
                    }
                }
            }
        }
        reader.endObject()
        if (!titleWasNull && title == null) {
            errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
        }
        // Example: {"title":"Round 1"} passes the title check but adds a missing-property error
        // for performance, so the read throws.
        if (performance == null && !performanceWasNull) {
            errors = JsonErrorCollector.missingProperty("performance", "performance", reader, errors)
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Duplicate keys are not rejected: a later non-null value replaces an earlier one before
        // construction.
        return PerformedActivitySummaryItem.PerformedRoundSummaryItem(
                title = title!!,
                performance = performance!!
                )
    }

    public override fun toJson(writer: JsonWriter, value: PerformedActivitySummaryItem.PerformedRoundSummaryItem?): Unit {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("performance")
        stringAdapter.toJson(writer, value.performance)
        writer.endObject()
    }

    /**
     * The builder capacity is only an initial size; the label names the adapted type.
     */
    public override fun toString(): String = buildString(62) {
            append("GeneratedJsonAdapter(").append("PerformedActivitySummaryItem.PerformedRoundSummaryItem")
            append(')') }
}
