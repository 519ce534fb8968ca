/*
 * Maps JSON objects to CalendarDayItem.QuickAdaptOptionsItem and back using five field adapters
 * obtained from Moshi at construction. All five properties are required and non-null, so fromJson
 * keeps no default mask and always calls the primary constructor directly. Null or absent values
 * are gathered into one error set during and after the key loop, then thrown together as a
 * JsonDataException. toJson writes the same five keys in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class CalendarDayItem_QuickAdaptOptionsItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CalendarDayItem.QuickAdaptOptionsItem>() {
    /**
     * Indexes in this list are the branch numbers in fromJson, so changing its order means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("session_id",
            "session_ongoing", "cta", "options", "metadata")

    /**
     * The int and boolean adapters are looked up with primitive classes. fromJson still treats a
     * null result as an unexpected JSON null and records it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "sessionId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "sessionOngoing")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "cta")

    /**
     * The element type comes from Types.newParameterizedType. The property itself is non-null, so
     * an absent or null options array is an error rather than an empty list.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<QuickAdaptOptions>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            QuickAdaptOptions::class.java), emptySet(), "options")

    private val quickAdaptSessionMetadataAdapter: JsonAdapter<QuickAdaptSessionMetadata> =
            moshi.adapter(QuickAdaptSessionMetadata::class.java, emptySet(), "metadata")

    public override fun fromJson(reader: JsonReader): CalendarDayItem.QuickAdaptOptionsItem {
        // Problems are collected so that all of them are reported together
        var errors: Set<String> = emptySet()
        // Every property has a WasNull flag, so a property that was present but null is reported
        // once, as an unexpected null, and not again as missing.
        var sessionId: Int? = null
        var sessionIdWasNull = false
        var sessionOngoing: Boolean? = null
        var sessionOngoingWasNull = false
        var cta: String? = null
        var ctaWasNull = false
        var options: List<QuickAdaptOptions>? = null
        var optionsWasNull = false
        var metadata: QuickAdaptSessionMetadata? = null
        var metadataWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            // this. is required because the local variable options, which holds the parsed list,
            // shadows the field with the key names.
            when (reader.selectName(this.options)) {
                0 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        // The collector returns the updated set, which replaces errors; the loop
                        // keeps going so all problems are reported in one exception.
                        errors = JsonErrorCollector.unexpectedNull("sessionId", "session_id", reader, errors)
                        sessionIdWasNull = true
                    } else {
                        sessionId = result
                    }
                }
                1 -> {
                    val result = booleanAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("sessionOngoing", "session_ongoing", reader, errors)
                        sessionOngoingWasNull = true
                    } else {
                        sessionOngoing = result
                    }
                }
                2 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("cta", "cta", reader, errors)
                        ctaWasNull = true
                    } else {
                        cta = result
                    }
                }
                3 -> {
                    val result = listOfNullableEAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("options", "options", reader, errors)
                        optionsWasNull = true
                    } else {
                        options = result
                    }
                }
                4 -> {
                    val result = quickAdaptSessionMetadataAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("metadata", "metadata", reader, errors)
                        metadataWasNull = true
                    } else {
                        metadata = result
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unmatched name is still pending after selectName, so skipName removes it
                    // before skipValue drops the value and any nesting.
                    reader.skipValue()
                }
            }
        }
        // Closing the object first means the reader is past it even when validation then throws.
        reader.endObject()
        // For example, an object with no session_id key leaves sessionId null and the flag false,
        // so it is reported as missing here.
        if (!sessionIdWasNull && sessionId == null) {
            errors = JsonErrorCollector.missingProperty("sessionId", "session_id", reader, errors)
        }
        if (!sessionOngoingWasNull && sessionOngoing == null) {
            errors = JsonErrorCollector.missingProperty("sessionOngoing", "session_ongoing", reader, errors)
        }
        if (!ctaWasNull && cta == null) {
            errors = JsonErrorCollector.missingProperty("cta", "cta", reader, errors)
        }
        if (!optionsWasNull && options == null) {
            errors = JsonErrorCollector.missingProperty("options", "options", reader, errors)
        }
        if (!metadataWasNull && metadata == null) {
            errors = JsonErrorCollector.missingProperty("metadata", "metadata", reader, errors)
        }
        // One exception carries every message, joined by newlines; once past it, all five locals
        // are non-null, so the !! calls cannot throw.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return CalendarDayItem.QuickAdaptOptionsItem(
            sessionId = sessionId!!,
            sessionOngoing = sessionOngoing!!,
            cta = cta!!,
            options = options!!,
            metadata = metadata!!
        )
    }

    /**
     * A null value throws instead of being written as JSON null. The writer receives the keys in
     * the order of the options list.
     */
    public override fun toJson(writer: JsonWriter, value: CalendarDayItem.QuickAdaptOptionsItem?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("session_id")
        intAdapter.toJson(writer, value.sessionId)
        writer.name("session_ongoing")
        booleanAdapter.toJson(writer, value.sessionOngoing)
        writer.name("cta")
        stringAdapter.toJson(writer, value.cta)
        writer.name("options")
        listOfNullableEAdapter.toJson(writer, value.options)
        writer.name("metadata")
        quickAdaptSessionMetadataAdapter.toJson(writer, value.metadata)
        writer.endObject()
    }

    /**
     * Returns GeneratedJsonAdapter(CalendarDayItem.QuickAdaptOptionsItem); 47 is only the
     * builder's initial capacity.
     */
    public override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(").append("CalendarDayItem.QuickAdaptOptionsItem").append(')') }
}
