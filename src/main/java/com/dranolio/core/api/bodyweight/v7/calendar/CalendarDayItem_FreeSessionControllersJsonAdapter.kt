/*
 * Converts a CalendarDayItem.FreeSessionControllers to and from a JSON object that holds two
 * nested objects, under reset_controller and action_controller. Each nested object is decoded by
 * the adapter Moshi supplies for its type. fromJson reads keys in any order and skips unknown
 * ones. It collects explicit nulls and absent keys into one set and throws a single
 * JsonDataException after endObject if the set is non-empty. toJson always writes both keys.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class CalendarDayItem_FreeSessionControllersJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CalendarDayItem.FreeSessionControllers>() {
    /**
     * reset_controller is index 0 and action_controller is index 1 in the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reset_controller",
            "action_controller")

    private val freeSessionResetAdapter: JsonAdapter<FreeSessionReset> =
            moshi.adapter(FreeSessionReset::class.java, emptySet(), "resetController")

    private val freeSessionActionAdapter: JsonAdapter<FreeSessionAction> =
            moshi.adapter(FreeSessionAction::class.java, emptySet(), "actionController")

    public override fun fromJson(reader: JsonReader): CalendarDayItem.FreeSessionControllers {
        var resetController: FreeSessionReset? = null
        var actionController: FreeSessionAction? = null
        // Separate flags per key keep an explicit null from being reported again as missing.
        var resetControllerWasNull = false
        var actionControllerWasNull = false
        var errors = emptySet<String>()


        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Any exception thrown by the nested adapter is not caught here, so it
                    // propagates at once instead of joining the collected errors.
                    val value = freeSessionResetAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("resetController", "reset_controller",
                                reader, errors)
                        resetControllerWasNull = true
                    } else {
                        resetController = value
                    }
                }
                1 -> {
                    val value = freeSessionActionAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("actionController", "action_controller",
                                reader, errors)
                        actionControllerWasNull = true
                    } else {
                        actionController = value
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
        if (!resetControllerWasNull && resetController == null) {
            // For example, an object holding only reset_controller yields one missing-property
            // entry for actionController, which becomes the exception text.
            errors = JsonErrorCollector.missingProperty("resetController", "reset_controller", reader,
                    errors)
        }
        if (!actionControllerWasNull && actionController == null) {
            errors = JsonErrorCollector.missingProperty("actionController", "action_controller", reader,
                    errors)
        }

        // Fail with all collected errors at once
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        
        // Both assertions rest on the error check above having thrown for any null field.
        return CalendarDayItem.FreeSessionControllers(resetController!!, actionController!!)
    }

    public override fun toJson(writer: JsonWriter,
            value: CalendarDayItem.FreeSessionControllers?) {
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("reset_controller")
        // Values come from non-null properties, so both keys appear in every written object.
        freeSessionResetAdapter.toJson(writer, value.resetController)
        writer.name("action_controller")
        freeSessionActionAdapter.toJson(writer, value.actionController)
        writer.endObject()
    }

    public override fun toString(): String = ("GeneratedJsonAdapter(" +
            "CalendarDayItem.FreeSessionControllers)")
}
