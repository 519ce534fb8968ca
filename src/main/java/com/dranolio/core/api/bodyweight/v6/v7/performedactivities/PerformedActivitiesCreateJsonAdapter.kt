/*
 * Converts PerformedActivitiesCreate to and from its snake_case JSON object with Moshi, using one
 * delegate adapter per property type, each built once in the constructor. Reading matches each key
 * against a fixed name table and stores values in local nullable variables. It collects every null
 * or missing required property into an error set, so that one JsonDataException reports them all
 * together. Writing emits all eight keys in declaration order through the same delegates.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.Instant

internal class PerformedActivitiesCreateJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PerformedActivitiesCreate>() {
    /**
     * fromJson's when branches 0 to 7 depend on this index order, so inserting or reordering a
     * name shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "planned_activity_id", "base_activity_slug", "completed_at", "is_logged", "is_offline", "execution",
        "feedback", "reps_in_reserve",
    )

    /**
     * The boxed Integer type lets this delegate yield null for planned_activity_id; the last
     * argument is only the field label passed to the adapter lookup.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "plannedActivityId",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "baseActivitySlug",
    )

    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(
        Instant::class.java,
        emptySet(),
        "completedAt",
    )

    /**
     * One delegate serves both is_logged and is_offline, although it is looked up under the
     * isLogged label only.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isLogged",
    )

    private val executionPerformanceAdapter: JsonAdapter<ExecutionPerformance> = moshi.adapter(
        ExecutionPerformance::class.java,
        emptySet(),
        "execution",
    )

    private val nullableFeedbackAdapter: JsonAdapter<Feedback?> = moshi.adapter(
        Feedback::class.java,
        emptySet(),
        "feedback",
    )

    /**
     * Built from a parameterized List<RepsInReserveFeedback> type, so element conversion goes to
     * whatever adapter Moshi holds for RepsInReserveFeedback.
     */
    private val nullableListOfNullableEAdapter: JsonAdapter<List<RepsInReserveFeedback>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            RepsInReserveFeedback::class.java,
        ),
        emptySet(),
        "repsInReserve",
    )

    /**
     * A failing required property adds an error instead of stopping the read, so the whole object
     * is consumed before anything is thrown. For example, {"base_activity_slug": null} on its own
     * leads to one unexpectedNull call for the slug. It also leads to four missingProperty calls,
     * for completedAt, isLogged, isOffline and execution.
     */
    override fun fromJson(reader: JsonReader): PerformedActivitiesCreate {
        var errors: Set<String> = emptySet()
        var plannedActivityId: Int? = null
        var baseActivitySlug: String? = null
        var completedAt: Instant? = null
        var isLogged: Boolean? = null
        var isOffline: Boolean? = null
        var execution: ExecutionPerformance? = null
        var feedback: Feedback? = null
        var repsInReserve: List<RepsInReserveFeedback>? = null
        // Properties that were present but null, so they are not reported again as missing.
        var baseActivitySlugWasNull = false
        var completedAtWasNull = false
        var isLoggedWasNull = false
        var isOfflineWasNull = false
        var executionWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence is the one kept.
            when (reader.selectName(options)) {
                0 -> plannedActivityId = nullableIntAdapter.fromJson(reader)

                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        // The collector returns the updated set, which must be assigned back. The
                        // WasNull flag then keeps the post-loop check from adding a second,
                        // missing-property error for the same key.
                        errors = JsonErrorCollector.unexpectedNull("baseActivitySlug", "base_activity_slug", reader, errors)
                        baseActivitySlugWasNull = true
                    } else {
                        baseActivitySlug = result
                    }
                }

                2 -> {
                    val result = instantAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("completedAt", "completed_at", reader, errors)
                        completedAtWasNull = true
                    } else {
                        completedAt = result
                    }
                }

                3 -> {
                    val result = booleanAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("isLogged", "is_logged", reader, errors)
                        isLoggedWasNull = true
                    } else {
                        isLogged = result
                    }
                }

                4 -> {
                    val result = booleanAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("isOffline", "is_offline", reader, errors)
                        isOfflineWasNull = true
                    } else {
                        isOffline = result
                    }
                }

                5 -> {
                    val result = executionPerformanceAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("execution", "execution", reader, errors)
                        executionWasNull = true
                    } else {
                        execution = result
                    }
                }

                // Optional properties accept null as-is with no error, and absent keys leave them
                // at their null default.
                6 -> feedback = nullableFeedbackAdapter.fromJson(reader)

                7 -> repsInReserve = nullableListOfNullableEAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped as well; otherwise the next selectName would land on it
                    // instead of on a name.
                    reader.skipValue()
                }
            }
        }
        // Missing checks run only after endObject, once every key in the object has been seen.
        reader.endObject()
        if (!baseActivitySlugWasNull && baseActivitySlug == null) {
            errors = JsonErrorCollector.missingProperty("baseActivitySlug", "base_activity_slug", reader, errors)
        }
        if (!completedAtWasNull && completedAt == null) {
            errors = JsonErrorCollector.missingProperty("completedAt", "completed_at", reader, errors)
        }
        if (!isLoggedWasNull && isLogged == null) {
            errors = JsonErrorCollector.missingProperty("isLogged", "is_logged", reader, errors)
        }
        if (!isOfflineWasNull && isOffline == null) {
            errors = JsonErrorCollector.missingProperty("isOffline", "is_offline", reader, errors)
        }
        if (!executionWasNull && execution == null) {
            errors = JsonErrorCollector.missingProperty("execution", "execution", reader, errors)
        }
        // All errors are joined one per line into a single exception, so a partially filled object
        // is never returned.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Reaching this point with an empty error set means each required local was assigned,
        // which the !! assertions rely on.
        return PerformedActivitiesCreate(
            plannedActivityId = plannedActivityId,
            baseActivitySlug = baseActivitySlug!!,
            completedAt = completedAt!!,
            isLogged = isLogged!!,
            isOffline = isOffline!!,
            execution = execution!!,
            feedback = feedback,
            repsInReserve = repsInReserve,
        )
    }

    /**
     * Callers that may pass null must go through nullSafe(), which handles the null before this
     * method is reached.
     */
    override fun toJson(writer: JsonWriter, value: PerformedActivitiesCreate?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Null optional values are still handed to their delegates; whether a null key then
        // appears in the output depends on the writer's serializeNulls setting.
        writer.name("planned_activity_id")
        nullableIntAdapter.toJson(writer, value.plannedActivityId)
        writer.name("base_activity_slug")
        stringAdapter.toJson(writer, value.baseActivitySlug)
        writer.name("completed_at")
        instantAdapter.toJson(writer, value.completedAt)
        writer.name("is_logged")
        booleanAdapter.toJson(writer, value.isLogged)
        writer.name("is_offline")
        booleanAdapter.toJson(writer, value.isOffline)
        writer.name("execution")
        executionPerformanceAdapter.toJson(writer, value.execution)
        writer.name("feedback")
        nullableFeedbackAdapter.toJson(writer, value.feedback)
        writer.name("reps_in_reserve")
        nullableListOfNullableEAdapter.toJson(writer, value.repsInReserve)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PerformedActivitiesCreate)"
}
