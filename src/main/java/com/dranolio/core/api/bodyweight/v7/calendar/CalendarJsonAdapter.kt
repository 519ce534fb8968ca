/*
 * Reads and writes a Calendar with three required keys, "today", "progress" and "days", each
 * handled by its own adapter taken from Moshi. fromJson walks the object once and stores each
 * value by the index that selectName returns. A separate was-null flag per key makes sure that a
 * key sent as JSON null and a key absent altogether each produce one error entry, not two. All
 * entries go into one set that becomes a single JsonDataException, so a body missing both "today"
 * and "days" reports both at once.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.LocalDate

public class CalendarJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Calendar>() {

    /**
     * The order here fixes the indexes 0, 1 and 2 matched in fromJson. Reordering it without
     * changing the when branches would route values to the wrong adapters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "today",
        "progress",
        "days"
    )

    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(),
        "today")

    private val calendarProgressAdapter: JsonAdapter<CalendarProgress> =
        moshi.adapter(CalendarProgress::class.java, emptySet(), "progress")

    /**
     * Built with Types.newParameterizedType so that Moshi sees the element type SimpleCalendarDay,
     * which the bare List class would not carry.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<SimpleCalendarDay>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SimpleCalendarDay::class.java),
        emptySet(), "days")

    public override fun fromJson(reader: JsonReader): Calendar {
        var today: LocalDate? = null
        var progress: CalendarProgress? = null
        var days: List<SimpleCalendarDay>? = null
        var todayWasNull: Boolean = false
        var progressWasNull: Boolean = false
        var daysWasNull: Boolean = false
        var missingField: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = localDateAdapter.fromJson(reader)
                    if (value == null) {
                        missingField = JsonErrorCollector.unexpectedNull("today", "today", reader, missingField)
                        todayWasNull = true
                    } else {
                        today = value
                    }
                }
                1 -> {
                    val value = calendarProgressAdapter.fromJson(reader)
                    if (value == null) {
                        missingField = JsonErrorCollector.unexpectedNull("progress", "progress", reader, missingField)
                        progressWasNull = true
                    } else {
                        progress = value
                    }
                }
                2 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        missingField = JsonErrorCollector.unexpectedNull("days", "days", reader, missingField)
                        daysWasNull = true
                    } else {
                        days = value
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
        // Each of these checks fires only when its key never arrived, because a null value has
        // already added its own entry and set its flag.
        if (!todayWasNull && today == null) {
            missingField = JsonErrorCollector.missingProperty("today", "today", reader, missingField)
        }

        if (!progressWasNull && progress == null) {
            missingField = JsonErrorCollector.missingProperty("progress", "progress", reader, missingField)
        }

        if (days == null && !daysWasNull) {
            missingField = JsonErrorCollector.missingProperty("days", "days", reader, missingField)
        }

        // All problems are joined one per line, so every bad or absent key shows up in a single
        // exception message.
        if (missingField.isNotEmpty()) {
            throw JsonDataException(missingField.joinToString("\n"))
        }

        // None of these assertions can fail here: if any of the three is still null, an entry was
        // added above and the exception has already been thrown.
        return Calendar(
            today = today!!,
            progress = progress!!,
            days = days!!)
    }

    public override fun toJson(writer: JsonWriter, value: Calendar?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("today")
        localDateAdapter.toJson(writer, value.today)
        writer.name("progress")
        calendarProgressAdapter.toJson(writer, value.progress)
        writer.name("days")
        listOfNullableEAdapter.toJson(writer, value.days)
        writer.endObject()
    }

    public override fun toString(): String {
        return "GeneratedJsonAdapter(Calendar)"
    }
}
