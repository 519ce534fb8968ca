/*
 * Reads and writes DayTrainingSessionMetadata as a JSON object with three required fields and an
 * optional active_session_id. fromJson collects nulls and missing keys for the required fields
 * into one JsonDataException. It also tracks in a bit mask whether active_session_id appeared, so
 * the constructor default applies when it did not. toJson passes all four properties to the writer
 * in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class DayTrainingSessionMetadataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DayTrainingSessionMetadata>() {

    /**
     * selectName returns the position of a name in this list. fromJson's branches 0 to 3 rely on
     * this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "training_plan_slug",
        "session_variation_category",
        "session_scheduled_for_today",
        "active_session_id",
    )

    /**
     * Shared by training_plan_slug and session_variation_category.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "trainingPlanSlug",
    )

    /**
     * Reads and writes session_scheduled_for_today; a null result from it is reported as an error
     * in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "sessionScheduledForToday",
    )

    /**
     * Built for the boxed Int type, so an explicit JSON null comes back as null instead of
     * failing, which is what this optional field needs.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "activeSessionId",
    )

    override fun fromJson(reader: JsonReader): DayTrainingSessionMetadata {
        // All problems are collected first and reported together.
        var errors: Set<String> = emptySet()
        var trainingPlanSlug: String? = null
        var sessionVariationCategory: String? = null
        var sessionScheduledForToday: Boolean? = null
        // Unlike the other three, this field has no null flag, because null is an accepted value
        // for it.
        var activeSessionId: Int? = null
        // Set once an explicit null was reported, so it is not reported as missing as well.
        var trainingPlanSlugNullReported = false
        var sessionVariationCategoryNullReported = false
        var sessionScheduledForTodayNullReported = false
        // Bit 3 is cleared once active_session_id has been read.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull(
                            "trainingPlanSlug",
                            "training_plan_slug",
                            reader,
                            errors,
                        )
                        trainingPlanSlugNullReported = true
                    } else {
                        trainingPlanSlug = result
                    }
                }

                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull(
                            "sessionVariationCategory",
                            "session_variation_category",
                            reader,
                            errors,
                        )
                        sessionVariationCategoryNullReported = true
                    } else {
                        sessionVariationCategory = result
                    }
                }

                2 -> {
                    val result = booleanAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull(
                            "sessionScheduledForToday",
                            "session_scheduled_for_today",
                            reader,
                            errors,
                        )
                        sessionScheduledForTodayNullReported = true
                    } else {
                        sessionScheduledForToday = result
                    }
                }

                3 -> {
                    // An explicit null is stored as null and still counts as present, so no error
                    // is raised and the mask bit is still cleared.
                    activeSessionId = nullableIntAdapter.fromJson(reader)
                    // Starting from -1, which has every bit set, clearing the bit worth 8 gives
                    // -9, the value tested before construction. A repeated key clears the same bit
                    // again, with no further change.
                    mask = mask and 8.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the three required fields are checked for absence; a missing active_session_id is
        // never an error.
        if (!trainingPlanSlugNullReported && trainingPlanSlug == null) {
            errors = JsonErrorCollector.missingProperty(
                "trainingPlanSlug",
                "training_plan_slug",
                reader,
                errors,
            )
        }
        if (!sessionVariationCategoryNullReported && sessionVariationCategory == null) {
            errors = JsonErrorCollector.missingProperty(
                "sessionVariationCategory",
                "session_variation_category",
                reader,
                errors,
            )
        }
        if (!sessionScheduledForTodayNullReported && sessionScheduledForToday == null) {
            errors = JsonErrorCollector.missingProperty(
                "sessionScheduledForToday",
                "session_scheduled_for_today",
                reader,
                errors,
            )
        }
        // Errors come out newline-joined in one exception, so every faulty field of a payload is
        // reported together.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Only -9 means the key was seen, and then the read value, possibly null, is passed
        // explicitly. Example: an object with just the three required keys leaves the mask at -1,
        // so the default branch is taken.
        return if (mask == -9) {
            DayTrainingSessionMetadata(
                trainingPlanSlug = trainingPlanSlug!!,
                sessionVariationCategory = sessionVariationCategory!!,
                sessionScheduledForToday = sessionScheduledForToday!!,
                activeSessionId = activeSessionId,
            )
        } else {
            // active_session_id was absent, so its default value applies.
            DayTrainingSessionMetadata(
                trainingPlanSlug = trainingPlanSlug!!,
                sessionVariationCategory = sessionVariationCategory!!,
                sessionScheduledForToday = sessionScheduledForToday!!,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DayTrainingSessionMetadata?) {
        // Null input is rejected rather than written as JSON null; a nullSafe wrapper is needed
        // for that.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("training_plan_slug")
        stringAdapter.toJson(writer, value.trainingPlanSlug)

        writer.name("session_variation_category")
        stringAdapter.toJson(writer, value.sessionVariationCategory)

        writer.name("session_scheduled_for_today")
        booleanAdapter.toJson(writer, value.sessionScheduledForToday)

        // Whether a null here appears in the output or is dropped together with its name depends
        // on the writer's serializeNulls setting.
        writer.name("active_session_id")
        nullableIntAdapter.toJson(writer, value.activeSessionId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DayTrainingSessionMetadata)"
}
