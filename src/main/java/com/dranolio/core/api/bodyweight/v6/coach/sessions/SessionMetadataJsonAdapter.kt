/*
 * Converts SessionMetadata to and from a JSON object, decoding each value with an adapter that
 * Moshi supplies for its type. fromJson keeps the values in local variables while it walks the
 * object. It checks the slug only after endObject, then either throws or builds the object. The
 * two optional values simply stay null when absent or JSON null, and toJson writes all three keys
 * in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

// JsonAdapter for SessionMetadata. Problems with the required `training_plan_slug`
// (JSON null or missing) are collected and reported together in one JsonDataException.
// Unknown keys are skipped.
class SessionMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<SessionMetadata>() {

    /**
     * The order of these names fixes the indices that selectName returns to the when branches
     * below; reordering them without renumbering the branches would send values to the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "training_plan_slug",
        "active_session_id",
        "session_scheduled_for_today",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "trainingPlanSlug"
    )

    /**
     * Looked up with the boxed Int type, so a JSON null decodes to null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "activeSessionId"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "sessionScheduledForToday"
    )

    override fun fromJson(reader: JsonReader): SessionMetadata {
        var errors: Set<String> = emptySet()
        var trainingPlanSlug: String? = null
        // Separates a JSON null from an absent key so the missing check after endObject does not
        // report the same key again: {"training_plan_slug": null} goes only through
        // unexpectedNull, and {} goes only through missingProperty.
        var trainingPlanSlugWasNull = false
        var activeSessionId: Int? = null
        var sessionScheduledForToday: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so the name is skipped here
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull(
                            "trainingPlanSlug",
                            "training_plan_slug",
                            reader,
                            errors
                        )
                        trainingPlanSlugWasNull = true
                    } else {
                        // A repeated key overwrites the earlier value, but an earlier null has
                        // already been recorded in errors and still causes the throw below.
                        trainingPlanSlug = value
                    }
                }
                1 -> {
                    activeSessionId = nullableIntAdapter.fromJson(reader)
                }
                2 -> {
                    sessionScheduledForToday = nullableBooleanAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        if (trainingPlanSlug == null && !trainingPlanSlugWasNull) {
            errors = JsonErrorCollector.missingProperty(
                "trainingPlanSlug",
                "training_plan_slug",
                reader,
                errors
            )
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // The !! relies on the checks above having recorded an error whenever no slug was read.
        return SessionMetadata(
            trainingPlanSlug = trainingPlanSlug!!,
            activeSessionId = activeSessionId,
            sessionScheduledForToday = sessionScheduledForToday
        )
    }

    override fun toJson(writer: JsonWriter, value: SessionMetadata?) {
        if (value == null) throw KotlinNullPointerException(
            "value was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("training_plan_slug"); stringAdapter.toJson(writer, value.trainingPlanSlug)
        writer.name("active_session_id"); nullableIntAdapter.toJson(writer, value.activeSessionId)
        writer.name("session_scheduled_for_today"); nullableBooleanAdapter.toJson(writer, value.sessionScheduledForToday)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SessionMetadata)"
}
