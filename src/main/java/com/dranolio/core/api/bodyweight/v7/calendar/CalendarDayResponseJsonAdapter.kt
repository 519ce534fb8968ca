/*
 * Converts between JSON objects and CalendarDayResponse, whose one required key "day" is read and
 * written through the CalendarDay adapter obtained from Moshi. When "day" is absent or null,
 * fromJson still consumes the whole object first and then throws a single JsonDataException built
 * from the set that JsonErrorCollector returns.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CalendarDayResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CalendarDayResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("day")

    private val calendarDayAdapter: JsonAdapter<CalendarDay> = moshi.adapter(CalendarDay::class.java, emptySet(),
        "day")

    public override fun fromJson(reader: JsonReader): CalendarDayResponse {
        var day: CalendarDay? = null
        var missingRequiredProperty: Boolean = false
        var missingField: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = calendarDayAdapter.fromJson(reader)
                    // A JSON null for "day" is reported through JsonErrorCollector and flagged, so
                    // the later missing-property check does not report the same key a second time.
                    if (value == null) {
                        missingField = JsonErrorCollector.unexpectedNull("day", "day", reader, missingField)
                        missingRequiredProperty = true
                    } else {
                        day = value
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
        // This runs only when the key never appeared. If the key repeats with a null first and a
        // valid object later, day ends up set, but the earlier entry stays in missingField and the
        // parse still throws.
        if (day == null && !missingRequiredProperty) {
            missingField = JsonErrorCollector.missingProperty("day", "day", reader, missingField)
        }

        if (missingField.isNotEmpty()) {
            throw JsonDataException(missingField.joinToString("\n"))
        }

        return CalendarDayResponse(
            day = day!!)
    }

    public override fun toJson(writer: JsonWriter, value: CalendarDayResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("day")
        calendarDayAdapter.toJson(writer, value.day)
        writer.endObject()
    }

    public override fun toString(): String {
        return "GeneratedJsonAdapter(CalendarDayResponse)"
    }
}
