/*
 * Reads and writes a badges item as a JSON object with a single required "badges" array, whose
 * elements go through the adapter Moshi supplies for Badge. Reading walks every key, collects all
 * problems in a set instead of stopping at the first one, and throws one JsonDataException listing
 * them only after the object is closed. Writing puts the same single key back.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

public class CalendarDayItem_BadgesItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CalendarDayItem.BadgesItem>() {
    /**
     * Index 0 is "badges". Any other key, including the "type" label left in place by the
     * polymorphic adapter, makes selectName return -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("badges")

    private val badgesAdapter: JsonAdapter<List<Badge>> =
        moshi.adapter<List<Badge>>(Types.newParameterizedType(List::class.java, Badge::class.java), emptySet(), "badges")

    override fun toString(): String = "GeneratedJsonAdapter(CalendarDayItem.BadgesItem)"

    public override fun fromJson(reader: JsonReader): CalendarDayItem.BadgesItem {
        // Problems are only collected here, so one object with several bad fields reports all of
        // them together.
        var errors = emptySet<Throwable>()
        reader.beginObject()
        var badges: List<Badge>? = null
        // Separates "present but null" from "absent", so {"badges": null} gives only an
        // unexpected-null error and not also a missing-property error.
        var badgesSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val badgesInitiatorResult = badgesAdapter.fromJson(reader)
                    if (badgesInitiatorResult == null)
                        errors = errors + Util.unexpectedNull("badges", "badges", reader)
                    else badges = badgesInitiatorResult
                    // A repeated key overwrites the earlier value, and a later null still records
                    // an error even though the first value was kept.
                    badgesSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value too is needed, or the reader would stay on it and the
                    // next selectName would fail.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both sides are Boolean, so the non-short-circuit `and` gives the same result as `&&`.
        if ((badges == null) and !badgesSet) {
            errors = errors + Util.missingProperty("badges", "badges", reader)
        }

        // Once no errors are left, badges is non-null, so the `!!` below cannot throw.
        if (errors.size != 0)
            throw JsonDataException(errors.joinToString("\n"))
        return CalendarDayItem.BadgesItem(
            badges = badges!!,
        )
    }

    /**
     * A null value throws at once, so callers that may pass null must wrap this adapter first.
     */
    override fun toJson(writer: JsonWriter, value: CalendarDayItem.BadgesItem?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("badges")
        badgesAdapter.toJson(writer, value.badges)
        writer.endObject()
    }
}
