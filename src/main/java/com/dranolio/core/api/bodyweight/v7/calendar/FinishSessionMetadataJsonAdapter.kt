/*
 * Reads and writes FinishSessionMetadata as a JSON object with four snake_case keys using Moshi.
 * fromJson maps each key to a field by its index in options, parses the value with a delegate
 * adapter, and notes null or absent keys as messages instead of failing at once. After the object
 * closes, it either throws one JsonDataException with every message or builds the instance. toJson
 * writes the same four keys, so its output reads back to an equal value.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class FinishSessionMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<FinishSessionMetadata>() {
    /**
     * Each name's position is the index selectName returns, so this list must stay in step with
     * branches 0 to 3 in fromJson; reordering one alone sends values into the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("training_plan_slug", "appearance",
            "number_of_completed_activities", "number_of_session_activities")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "trainingPlanSlug")
    private val calendarAppearanceAdapter: JsonAdapter<CalendarAppearance> =
            moshi.adapter(CalendarAppearance::class.java, emptySet(), "appearance")
    /**
     * This one Int adapter serves both counts, in branches 2 and 3 and in both writes of toJson.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "numberOfCompletedActivities")

    override fun fromJson(reader: JsonReader): FinishSessionMetadata {
        // Errors are collected and reported together once the whole object is read.
        var errors: Set<String> = emptySet()
        var mutable_trainingPlanSlug: String? = null
        var mutable_appearance: CalendarAppearance? = null
        var mutable_numberOfCompletedActivities: Int? = null
        var mutable_numberOfSessionActivities: Int? = null
        reader.beginObject()
        // A flag is set when its key held JSON null; that already added a message, so the missing
        // check after the loop skips the field and each bad field is reported once.
        var __trainingPlanSlugNull = false
        var __appearanceNull = false
        var __numberOfCompletedActivitiesNull = false
        var __numberOfSessionActivitiesNull = false
        while (reader.hasNext()) {
            // If a key repeats, it is parsed again and a later non-null value replaces the earlier
            // one.
            when (reader.selectName(options)) {
                0 -> {
                    val _fromJson = stringAdapter.fromJson(reader)
                    if (_fromJson == null) {
                        errors = JsonErrorCollector.unexpectedNull("trainingPlanSlug", "training_plan_slug", reader, errors)
                        __trainingPlanSlugNull = true
                    } else {
                        mutable_trainingPlanSlug = _fromJson
                    }
                }
                1 -> {
                    val _fromJson = calendarAppearanceAdapter.fromJson(reader)
                    if (_fromJson == null) {
                        errors = JsonErrorCollector.unexpectedNull("appearance", "appearance", reader, errors)
                        __appearanceNull = true
                    } else {
                        mutable_appearance = _fromJson
                    }
                }
                2 -> {
                    val _fromJson = intAdapter.fromJson(reader)
                    if (_fromJson == null) {
                        errors = JsonErrorCollector.unexpectedNull("numberOfCompletedActivities", "number_of_completed_activities", reader,
                                errors)
                        __numberOfCompletedActivitiesNull = true
                    } else {
                        mutable_numberOfCompletedActivities = _fromJson
                    }
                }
                3 -> {
                    val _fromJson = intAdapter.fromJson(reader)
                    if (_fromJson == null) {
                        errors = JsonErrorCollector.unexpectedNull("numberOfSessionActivities", "number_of_session_activities", reader,
                                errors)
                        __numberOfSessionActivitiesNull = true
                    } else {
                        mutable_numberOfSessionActivities = _fromJson
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName consumes the name first, then skipValue discards the whole value,
                    // nested objects and arrays included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Null with no flag means the key never appeared. Example: an object with only
        // training_plan_slug and appearance leaves both counts unset and unflagged, so two
        // missingProperty messages are added below.
        if (!__trainingPlanSlugNull && mutable_trainingPlanSlug == null) {
            errors = JsonErrorCollector.missingProperty("trainingPlanSlug", "training_plan_slug", reader, errors)
        }
        if (!__appearanceNull && mutable_appearance == null) {
            errors = JsonErrorCollector.missingProperty("appearance", "appearance", reader, errors)
        }
        if (!__numberOfCompletedActivitiesNull && mutable_numberOfCompletedActivities == null) {
            errors = JsonErrorCollector.missingProperty("numberOfCompletedActivities", "number_of_completed_activities", reader, errors)
        }
        if (!__numberOfSessionActivitiesNull && mutable_numberOfSessionActivities == null) {
            errors = JsonErrorCollector.missingProperty("numberOfSessionActivities", "number_of_session_activities", reader, errors)
        }
        // Any message aborts here, all joined by newlines into one exception, so no partial object
        // is returned.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The !! asserts rely on each still-null field having added a message, which would have
        // thrown above.
        return FinishSessionMetadata(
            trainingPlanSlug = mutable_trainingPlanSlug!!,
            appearance = mutable_appearance!!,
            numberOfCompletedActivities = mutable_numberOfCompletedActivities!!,
            numberOfSessionActivities = mutable_numberOfSessionActivities!!
        )
    }

    /**
     * Null is rejected instead of written as JSON null; wrap the adapter with nullSafe() to allow
     * it.
     */
    override fun toJson(writer: JsonWriter, value: FinishSessionMetadata?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("training_plan_slug")
        stringAdapter.toJson(writer, value.trainingPlanSlug)
        writer.name("appearance")
        calendarAppearanceAdapter.toJson(writer, value.appearance)
        writer.name("number_of_completed_activities")
        intAdapter.toJson(writer, value.numberOfCompletedActivities)
        writer.name("number_of_session_activities")
        intAdapter.toJson(writer, value.numberOfSessionActivities)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FinishSessionMetadata)"
}
