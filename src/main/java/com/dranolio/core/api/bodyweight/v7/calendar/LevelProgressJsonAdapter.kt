/*
 * Converts LevelProgress objects to and from JSON objects with the keys title, subtitle and
 * percentage. It uses Moshi adapters that are looked up once in the constructor. Reading walks the
 * object key by key, gathers every problem in one set and throws a single JsonDataException
 * listing them all, so a caller sees each bad or absent key at once. Writing needs a non-null
 * value and emits the three keys in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class LevelProgressJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LevelProgress>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches 0, 1
     * and 2 must stay in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle",
            "percentage")

    /**
     * One String adapter serves both title and subtitle.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "title")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaPrimitiveType,
            emptySet(), "percentage")

    /**
     * The capacity 41 only sizes the buffer; the result "GeneratedJsonAdapter(LevelProgress)" is
     * 21 + 13 + 1 = 35 characters.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("LevelProgress").append(')')
        }

    public override fun fromJson(reader: JsonReader): LevelProgress {
        var title: String? = null
        var subtitle: String? = null
        var percentage: Double? = null
        // Each JsonErrorCollector call returns the set to carry forward, so the result must be
        // reassigned here every time.
        var error: Set<String> = emptySet()
        reader.beginObject()
        // A property already reported as an unexpected null is not reported again as missing.
        var titleNull = false
        var subtitleNull = false
        var percentageNull = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options come back as -1; both the name and its value are
                    // skipped, so unknown keys are ignored rather than failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        error = JsonErrorCollector.unexpectedNull("title", "title", reader, error)
                        titleNull = true
                        // Leaves the property unset and moves to the next key; if the same key
                        // appears again later, the later value replaces whatever came before.
                        continue
                    }
                    title = value
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        error = JsonErrorCollector.unexpectedNull("subtitle", "subtitle", reader, error)
                        subtitleNull = true
                        continue
                    }
                    subtitle = value
                }
                2 -> {
                    val value = doubleAdapter.fromJson(reader)
                    if (value == null) {
                        error = JsonErrorCollector.unexpectedNull("percentage", "percentage", reader, error)
                        percentageNull = true
                        continue
                    }
                    percentage = value
                }
            }
        }
        reader.endObject()
        // Runs after endObject, so only keys never seen at all are reported as missing.
        if (title == null && !titleNull) {
            error = JsonErrorCollector.missingProperty("title", "title", reader, error)
        }
        if (subtitle == null && !subtitleNull) {
            error = JsonErrorCollector.missingProperty("subtitle", "subtitle", reader, error)
        }
        if (percentage == null && !percentageNull) {
            error = JsonErrorCollector.missingProperty("percentage", "percentage", reader, error)
        }
        if (error.isNotEmpty()) {
            // Joins the messages with newlines; for example, a body without subtitle and with a
            // null percentage yields two lines.
            throw JsonDataException(error.joinToString("\n"))
        }
        // The !! assertions depend on the throw above having fired for any property still null.
        return LevelProgress(
            title = title!!,
            subtitle = subtitle!!,
            percentage = percentage!!
        )
    }

    public override fun toJson(writer: JsonWriter, value: LevelProgress?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("percentage")
        doubleAdapter.toJson(writer, value.percentage)
        writer.endObject()
    }
}
