/*
 * Converts JSON to CalendarDayItem.FreeSessionTrainingBuilder and back; the type holds one
 * required list field, items. The list adapter is looked up from the Moshi instance once, at
 * construction, and both directions use it. fromJson reads the object in one pass and collects
 * every problem into a set, then throws them together as one JsonDataException. toJson writes the
 * single key back.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class CalendarDayItem_FreeSessionTrainingBuilderJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CalendarDayItem.FreeSessionTrainingBuilder>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "items",
    )

    private val itemsAdapter: JsonAdapter<List<FreeSessionTrainingBuilderItems>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java,
        FreeSessionTrainingBuilderItems::class.java),
            emptySet(),
            "items",
        )


    override fun fromJson(reader: JsonReader): CalendarDayItem.FreeSessionTrainingBuilder {
        var itemsValue: List<FreeSessionTrainingBuilderItems>? = null
        var set0 = false

        var errors = emptySet<String>()
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "items", the only option, and -1 for any other key. The
            // name and value of an unknown key are skipped, so extra fields do not cause an error.
            when (reader.selectName(options)) {
                0 -> {
                    val value = itemsAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("items",
                            "items", reader, errors)
                        // Marking the key as seen stops the missing-property check below from
                        // adding a second report for it. For example, {"items": null} produces one
                        // error, not two.
                        set0 = true
                    } else {
                        itemsValue = value
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The non-short-circuit and is enough here because both operands are plain booleans with
        // no side effects.
        if ((itemsValue == null) and !set0) {
            errors = JsonErrorCollector.missingProperty("items", "items", reader, errors)
        }


        // An empty error set means items was read as a non-null list, provided the reports above
        // always leave errors non-empty. That is why the !! below holds.
        val result = if (errors.isEmpty()) {
            CalendarDayItem.FreeSessionTrainingBuilder(
                items = itemsValue!!,
            )
        } else {
            throw JsonDataException(errors.joinToString("\n"))
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: CalendarDayItem.FreeSessionTrainingBuilder?) {
        if (value == null) {
            // A null here is refused rather than written as JSON null. Callers that need null
            // support wrap this adapter with nullSafe().
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String = buildString(53) {
            append("GeneratedJsonAdapter(")
            append("CalendarDayItem.FreeSessionTrainingBuilder")
            append(')')
        }
}
