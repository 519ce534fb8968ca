/*
 * Reads and writes CalendarResponse, treating "calendar" as required and "snackbar_message" as
 * optional. Errors for the required key are gathered in a set and thrown as one JsonDataException
 * once the object is consumed. A bit mask tracks whether the optional key appeared, so the
 * constructor's default can apply when it did not.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CalendarResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CalendarResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("calendar",
        "snackbar_message")

    private val calendarAdapter: JsonAdapter<Calendar> = moshi.adapter(Calendar::class.java, emptySet(),
        "calendar")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "snackbarMessage")

    public override fun fromJson(reader: JsonReader): CalendarResponse {
        var calendar: Calendar? = null
        var snackbarMessage: String? = null
        var missingRequiredProperty: Boolean = false
        var missingField: Set<String> = emptySet()
        // Only bit 1 is used here, for "snackbar_message" at option index 1. Bit 0 stays set
        // because "calendar" has no default and is tracked by missingRequiredProperty instead.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = calendarAdapter.fromJson(reader)
                    if (value == null) {
                        missingField = JsonErrorCollector.unexpectedNull("calendar", "calendar", reader, missingField)
                        missingRequiredProperty = true
                    } else {
                        calendar = value
                    }
                }
                1 -> {
                    // A JSON null here is accepted and stored, unlike a null "calendar".
                    snackbarMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fires only when the key was absent, because a JSON null has already added its entry
        // above.
        if (calendar == null && !missingRequiredProperty) {
            missingField = JsonErrorCollector.missingProperty("calendar", "calendar", reader, missingField)
        }

        if (missingField.isNotEmpty()) {
            throw JsonDataException(missingField.joinToString("\n"))
        }

        // Example: with "snackbar_message" present, mask0 = -1 and 0xfffffffd = 0xfffffffd, and
        // the message is passed through. Without it, mask0 stays -1 and the constructor default of
        // null applies. calendar!! cannot fail, since a missing or null calendar has already
        // thrown.
        return if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            CalendarResponse(
                calendar = calendar!!,
                snackbarMessage = snackbarMessage)
        } else  {
            // The snackbar message was not read, so it takes its default
            CalendarResponse(
                calendar = calendar!!)
        }
    }

    public override fun toJson(writer: JsonWriter, value: CalendarResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("calendar")
        calendarAdapter.toJson(writer, value.calendar)
        writer.name("snackbar_message")
        nullableStringAdapter.toJson(writer, value.snackbarMessage)
        writer.endObject()
    }

    public override fun toString(): String {
        return "GeneratedJsonAdapter(CalendarResponse)"
    }
}
