/*
 * Reads and writes a daily message item, a JSON object with three required strings and a required
 * "options" array of DailyMessageOption. The JSON key "daily_message_type" maps to the Kotlin
 * property dailyMessageType, and the other keys keep their names. Reading gathers every null and
 * missing field into one JsonDataException, thrown after the object closes. Writing emits the four
 * keys in table order using the JSON names.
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

public class CalendarDayItem_DailyMessageItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CalendarDayItem.DailyMessageItem>() {
    /**
     * Index order must match the when branches: 0 daily_message_type, 1 headline, 2 message, 3
     * options.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("daily_message_type", "headline", "message", "options")

    /**
     * Shared by the three string fields. The name passed is the Kotlin property and only appears
     * in lookup messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "dailyMessageType")

    /**
     * This field's name clashes with the "options" key table, and that clash is why the table is
     * reached through `this` below.
     */
    private val optionsAdapter: JsonAdapter<List<DailyMessageOption>> =
        moshi.adapter<List<DailyMessageOption>>(Types.newParameterizedType(List::class.java,
                DailyMessageOption::class.java), emptySet(), "options")

    override fun toString(): String = "GeneratedJsonAdapter(CalendarDayItem.DailyMessageItem)"

    public override fun fromJson(reader: JsonReader): CalendarDayItem.DailyMessageItem {
        var errors = emptySet<Throwable>()
        reader.beginObject()
        var dailyMessageType: String? = null
        var headline: String? = null
        var message: String? = null
        // This local shadows the JsonReader.Options field of the same name.
        var options: List<DailyMessageOption>? = null
        var dailyMessageTypeSet = false
        var headlineSet = false
        var messageSet = false
        var optionsSet = false
        while (reader.hasNext()) {
            // Without `this.`, selectName would get the local list rather than the key table and
            // would not compile.
            when (reader.selectName(this.options)) {
                0 -> {
                    val dailyMessageTypeInitiatorResult = stringAdapter.fromJson(reader)
                    if (dailyMessageTypeInitiatorResult == null)
                        // Error messages carry both names, the Kotlin one first and the JSON key
                        // second, so a failure can be traced to either side.
                        errors = errors + Util.unexpectedNull("dailyMessageType", "daily_message_type", reader)
                    else dailyMessageType = dailyMessageTypeInitiatorResult
                    dailyMessageTypeSet = true
                }
                1 -> {
                    val headlineInitiatorResult = stringAdapter.fromJson(reader)
                    if (headlineInitiatorResult == null)
                        errors = errors + Util.unexpectedNull("headline", "headline", reader)
                    else headline = headlineInitiatorResult
                    headlineSet = true
                }
                2 -> {
                    val messageInitiatorResult = stringAdapter.fromJson(reader)
                    if (messageInitiatorResult == null)
                        errors = errors + Util.unexpectedNull("message", "message", reader)
                    else message = messageInitiatorResult
                    messageSet = true
                }
                3 -> {
                    val optionsInitiatorResult = optionsAdapter.fromJson(reader)
                    if (optionsInitiatorResult == null)
                        errors = errors + Util.unexpectedNull("options", "options", reader)
                    else options = optionsInitiatorResult
                    optionsSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object that has only headline, message and options ends with one error
        // naming dailyMessageType and daily_message_type.
        if ((dailyMessageType == null) and !dailyMessageTypeSet) {
            errors = errors + Util.missingProperty("dailyMessageType", "daily_message_type", reader)
        }

        if ((headline == null) and !headlineSet) {
            errors = errors + Util.missingProperty("headline", "headline", reader)
        }

        if ((message == null) and !messageSet) {
            errors = errors + Util.missingProperty("message", "message", reader)
        }

        if ((options == null) and !optionsSet) {
            errors = errors + Util.missingProperty("options", "options", reader)
        }

        // If any field is null or missing, nothing is built; all the problems are reported
        // together instead.
        if (errors.size != 0)
            throw JsonDataException(errors.joinToString("\n"))
        // Every `!!` is safe here because an empty error set means each field received a non-null
        // value.
        return CalendarDayItem.DailyMessageItem(
            dailyMessageType = dailyMessageType!!,
            headline = headline!!,
            message = message!!,
            options = options!!,
        )
    }

    /**
     * The value must be non-null. The caller has to handle nullable items before calling this.
     */
    override fun toJson(writer: JsonWriter, value: CalendarDayItem.DailyMessageItem?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The writer uses the JSON key "daily_message_type", not the property name, so the output
        // reads back through this same adapter.
        writer.beginObject()
        writer.name("daily_message_type")
        stringAdapter.toJson(writer, value.dailyMessageType)
        writer.name("headline")
        stringAdapter.toJson(writer, value.headline)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("options")
        optionsAdapter.toJson(writer, value.options)
        writer.endObject()
    }
}
