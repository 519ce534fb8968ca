/*
 * Converts a CalendarDayItem.FreeSessionSelectedWorkouts to and from a JSON object whose one
 * required key, items, holds an array of FreeSessionSelectedItems. fromJson skips any other key
 * and records a null or absent items in an error set. If that set is non-empty, it throws one
 * JsonDataException. toJson writes the list back under items.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.KotlinNullPointerException

public class CalendarDayItem_FreeSessionSelectedWorkoutsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CalendarDayItem.FreeSessionSelectedWorkouts>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    /**
     * Moshi supplies a collection adapter for the parameterized List type and decodes each element
     * with the FreeSessionSelectedItems adapter.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<FreeSessionSelectedItems>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, FreeSessionSelectedItems::class.java),
            emptySet(), "items")

    public override fun fromJson(reader: JsonReader): CalendarDayItem.FreeSessionSelectedWorkouts {
        var items: List<FreeSessionSelectedItems>? = null
        // Tells an object whose items is null, reported as unexpected null, apart from an object
        // lacking items, reported as a missing property, so each case is reported once.
        var itemsWasNull = false
        var errors = emptySet<String>()


        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An empty array gives an empty list and passes; only a JSON null takes the
                    // error branch.
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("items", "items", reader, errors)
                        itemsWasNull = true
                    } else {
                        items = value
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
        // Report required properties that were absent
        if (!itemsWasNull && items == null) {
            errors = JsonErrorCollector.missingProperty("items", "items", reader, errors)
        }

        // Fail with all collected errors at once
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        
        // The assertion relies on the error check above having thrown when items stayed null.
        return CalendarDayItem.FreeSessionSelectedWorkouts(items!!)
    }

    public override fun toJson(writer: JsonWriter,
            value: CalendarDayItem.FreeSessionSelectedWorkouts?) {
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("items")
        // The list is written through the same adapter that reads it, so the array keeps its
        // element order on output.
        listOfNullableEAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    public override fun toString(): String = ("GeneratedJsonAdapter(" +
            "CalendarDayItem.FreeSessionSelectedWorkouts)")
}
