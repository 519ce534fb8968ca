/*
 * Converts a CalendarDayItem.FreeSessionCompleted to and from a JSON object with required title,
 * subtitle and completed_workouts keys. fromJson reads keys in any order and routes each by its
 * index in options. Explicit nulls and absent keys go into one error set, which is thrown as a
 * single JsonDataException after the object closes. toJson writes the three keys back under their
 * JSON names, and the list goes through an adapter for the parameterized List type.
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

public class CalendarDayItem_FreeSessionCompletedJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CalendarDayItem.FreeSessionCompleted>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle",
            "completed_workouts")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * Built from a parameterized List type, so Moshi supplies a collection adapter that hands each
     * element to CompletedWorkoutsItem's adapter; the JSON key completed_workouts maps to the
     * Kotlin name completedWorkouts.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<CompletedWorkoutsItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CompletedWorkoutsItem::class.java),
            emptySet(), "completedWorkouts")

    public override fun fromJson(reader: JsonReader): CalendarDayItem.FreeSessionCompleted {
        var title: String? = null
        var subtitle: String? = null
        var completedWorkouts: List<CompletedWorkoutsItem>? = null
        // These flags keep an explicit null from also being reported as a missing key after the
        // loop.
        var titleWasNull = false
        var subtitleWasNull = false
        var completedWorkoutsWasNull = false
        var errors = emptySet<String>()


        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
                        titleWasNull = true
                    } else {
                        title = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("subtitle", "subtitle", reader, errors)
                        subtitleWasNull = true
                    } else {
                        subtitle = value
                    }
                }
                2 -> {
                    // Only a JSON null for the whole array lands in the null branch; an empty
                    // array decodes to an empty list and is accepted.
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("completedWorkouts",
                            "completed_workouts", reader, errors)
                        completedWorkoutsWasNull = true
                    } else {
                        completedWorkouts = value
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unrecognised keys are skipped along with their whole value, so extra fields
                    // do not fail the read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Report required properties that were absent
        if (!titleWasNull && title == null) {
            errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
        }
        if (!subtitleWasNull && subtitle == null) {
            errors = JsonErrorCollector.missingProperty("subtitle", "subtitle", reader, errors)
        }
        if (!completedWorkoutsWasNull && completedWorkouts == null) {
            errors = JsonErrorCollector.missingProperty("completedWorkouts", "completed_workouts",
                reader, errors)
        }

        // Fail with all collected errors at once
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        
        // Reached only when errors is empty; the assertions depend on every null property having
        // added an error above.
        return CalendarDayItem.FreeSessionCompleted(title!!, subtitle!!, completedWorkouts!!)
    }

    public override fun toJson(writer: JsonWriter,
            value: CalendarDayItem.FreeSessionCompleted?) {
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("completed_workouts")
        // The list is written through the same adapter used for reading, so the array round-trips
        // element by element.
        listOfNullableEAdapter.toJson(writer, value.completedWorkouts)
        writer.endObject()
    }

    public override fun toString(): String = ("GeneratedJsonAdapter(" +
            "CalendarDayItem.FreeSessionCompleted)")
}
