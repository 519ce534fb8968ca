/*
 * Converts PersonalizedPlanProgress to and from a JSON object with six keys, three of them
 * snake_case. Three Moshi adapters are looked up once in the constructor and shared: String for
 * title, subtitle and training_plan_slug, Double for percentage, and Int for both session counts.
 * fromJson records each unexpected null and each absent key in one set, then throws a single
 * JsonDataException listing them all once the object is closed. toJson rejects a null value and
 * writes the keys in the same order as options.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PersonalizedPlanProgressJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PersonalizedPlanProgress>() {
    /**
     * selectName returns a key's index in this list, so the order fixes which of branches 0 to 5
     * handles which key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle",
            "percentage", "completed_sessions", "total_sessions", "training_plan_slug")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "title")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaPrimitiveType,
            emptySet(), "percentage")

    /**
     * Serves both session counts, even though it is looked up with the completedSessions name.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "completedSessions")

    /**
     * Capacity 50 exceeds the 46-character result: 21 for the prefix, 24 for the class name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("PersonalizedPlanProgress").append(')')
        }

    public override fun fromJson(reader: JsonReader): PersonalizedPlanProgress {
        var title: String? = null
        var subtitle: String? = null
        var percentage: Double? = null
        var completedSessions: Int? = null
        var totalSessions: Int? = null
        var trainingPlanSlug: String? = null
        // Each JsonErrorCollector call returns the set to carry forward, so every call reassigns
        // it.
        var error: Set<String> = emptySet()
        reader.beginObject()
        // A property already reported as an unexpected null is not reported again as missing.
        var titleNull = false
        var subtitleNull = false
        var percentageNull = false
        var completedSessionsNull = false
        var totalSessionsNull = false
        var trainingPlanSlugNull = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside options come back as -1 and are skipped with their values, so
                    // extra keys never fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        error = JsonErrorCollector.unexpectedNull("title", "title", reader, error)
                        titleNull = true
                        continue
                    }
                    title = value
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        error = JsonErrorCollector.unexpectedNull("subtitle", "subtitle", reader, error)
                        subtitleNull = true
                        continue
                    }
                    subtitle = value
                }
                2 -> {
                    val value = doubleAdapter.fromJson(reader)
                    if (value == null) {
                        error = JsonErrorCollector.unexpectedNull("percentage", "percentage", reader, error)
                        percentageNull = true
                        continue
                    }
                    percentage = value
                }
                3 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        // Passes the Kotlin property name first and the JSON key second; only the
                        // snake_case keys make the two differ.
                        error = JsonErrorCollector.unexpectedNull("completedSessions", "completed_sessions", reader, error)
                        completedSessionsNull = true
                        // continue skips the assignment and goes to the next key; a later
                        // duplicate key with a value overwrites, as in every branch.
                        continue
                    }
                    completedSessions = value
                }
                4 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        error = JsonErrorCollector.unexpectedNull("totalSessions", "total_sessions", reader, error)
                        totalSessionsNull = true
                        continue
                    }
                    totalSessions = value
                }
                5 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        error = JsonErrorCollector.unexpectedNull("trainingPlanSlug", "training_plan_slug", reader, error)
                        trainingPlanSlugNull = true
                        continue
                    }
                    trainingPlanSlug = value
                }
            }
        }
        reader.endObject()
        // Checked only after endObject. For example, a body lacking total_sessions but with the
        // other five keys valid reaches a missingProperty call only for totalSessions.
        if (title == null && !titleNull) {
            error = JsonErrorCollector.missingProperty("title", "title", reader, error)
        }
        if (subtitle == null && !subtitleNull) {
            error = JsonErrorCollector.missingProperty("subtitle", "subtitle", reader, error)
        }
        if (percentage == null && !percentageNull) {
            error = JsonErrorCollector.missingProperty("percentage", "percentage", reader, error)
        }
        if (completedSessions == null && !completedSessionsNull) {
            error = JsonErrorCollector.missingProperty("completedSessions", "completed_sessions", reader, error)
        }
        if (totalSessions == null && !totalSessionsNull) {
            error = JsonErrorCollector.missingProperty("totalSessions", "total_sessions", reader, error)
        }
        if (trainingPlanSlug == null && !trainingPlanSlugNull) {
            error = JsonErrorCollector.missingProperty("trainingPlanSlug", "training_plan_slug", reader, error)
        }
        if (error.isNotEmpty()) {
            // Messages are joined with newlines, so one exception reports every problem found in
            // the body.
            throw JsonDataException(error.joinToString("\n"))
        }
        // The !! assertions rely on the throw above for any property still null.
        return PersonalizedPlanProgress(
            title = title!!,
            subtitle = subtitle!!,
            percentage = percentage!!,
            completedSessions = completedSessions!!,
            totalSessions = totalSessions!!,
            trainingPlanSlug = trainingPlanSlug!!
        )
    }

    public override fun toJson(writer: JsonWriter, value: PersonalizedPlanProgress?) {
        if (value == null) {
            // Writing null requires Moshi's nullSafe() wrapper; this adapter alone throws instead
            // of emitting a JSON null.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("percentage")
        doubleAdapter.toJson(writer, value.percentage)
        writer.name("completed_sessions")
        // The Int counts are written as given; no relation between completed and total is checked
        // here.
        intAdapter.toJson(writer, value.completedSessions)
        writer.name("total_sessions")
        intAdapter.toJson(writer, value.totalSessions)
        writer.name("training_plan_slug")
        stringAdapter.toJson(writer, value.trainingPlanSlug)
        writer.endObject()
    }
}
