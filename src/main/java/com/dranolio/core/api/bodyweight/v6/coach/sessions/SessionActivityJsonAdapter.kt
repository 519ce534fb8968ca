/*
 * Converts SessionActivity to and from JSON objects whose keys match its @Json names. fromJson
 * reads keys in any order into local variables. It records a null in a required field as soon as
 * it meets one, and records an absent required field after the object closes. It then throws one
 * JsonDataException listing every problem found, so a caller sees all faults at once. toJson
 * writes all eight keys in a fixed order, and every sub-adapter is fetched from the Moshi instance
 * once, at construction, then reused.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.dranolio.core.json.JsonErrorCollector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.KotlinNullPointerException

public class SessionActivityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SessionActivity>() {
    /**
     * The position of each key here is what selectName returns and what the when branches in
     * fromJson switch on, so inserting or reordering a key means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "title", "subtitle", "complete", "difficulty", "last_personal_best", "training_id",
            "performance")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Shared by title and subtitle; the name passed is just the first property that uses it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "complete")

    private val nullableDifficultyAdapter: JsonAdapter<Difficulty?> =
            moshi.adapter(Difficulty::class.java, emptySet(), "difficulty")

    private val nullableLastPersonalBestAdapter: JsonAdapter<LastPersonalBest?> =
            moshi.adapter(LastPersonalBest::class.java, emptySet(), "lastPersonalBest")

    /**
     * javaObjectType requests the boxed Integer type rather than primitive int, matching the Int?
     * type of trainingId.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "trainingId")

    private val nullablePerformanceAdapter: JsonAdapter<Performance?> =
            moshi.adapter(Performance::class.java, emptySet(), "performance")

    /**
     * 37 is the exact length of the result: 21 characters of prefix, 15 for the class name and one
     * closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("SessionActivity").append(')') }

    override fun fromJson(reader: JsonReader): SessionActivity {
        var id: Int? = null
        var title: String? = null
        var subtitle: String? = null
        var complete: Boolean? = null
        var difficulty: Difficulty? = null
        var lastPersonalBest: LastPersonalBest? = null
        var trainingId: Int? = null
        var performance: Performance? = null
        // Accumulates the report for each bad required field; each collector call returns the set
        // that replaces this one.
        var missingProperty: Set<String> = emptySet()
        // These flags turn true only when a required key arrived as null, so the absence checks
        // after endObject do not report the same field a second time.
        var idSet = false
        var titleSet = false
        var subtitleSet = false
        var completeSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside options give -1, and both name and value are skipped, so
                    // unknown fields do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, so {"id":1,"id":2} yields 2,
                    // but {"id":null,"id":5} still throws because the null report stays in
                    // missingProperty.
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        missingProperty = JsonErrorCollector.unexpectedNull("id", "id", reader, missingProperty)
                        idSet = true
                    }
                    else {
                        id = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        missingProperty = JsonErrorCollector.unexpectedNull("title", "title", reader, missingProperty)
                        titleSet = true
                    }
                    else {
                        title = value
                    }
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        missingProperty = JsonErrorCollector.unexpectedNull("subtitle", "subtitle", reader, missingProperty)
                        subtitleSet = true
                    }
                    else {
                        subtitle = value
                    }
                }
                3 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        missingProperty = JsonErrorCollector.unexpectedNull("complete", "complete", reader, missingProperty)
                        completeSet = true
                    }
                    else {
                        complete = value
                    }
                }
                // Optional fields treat JSON null and absence alike, leaving the local at null
                // with no report.
                4 -> difficulty = nullableDifficultyAdapter.fromJson(reader)
                5 -> lastPersonalBest = nullableLastPersonalBestAdapter.fromJson(reader)
                6 -> trainingId = nullableIntAdapter.fromJson(reader)
                7 -> performance = nullablePerformanceAdapter.fromJson(reader)
                else -> {}
            }
        }
        reader.endObject()
        // Required properties that are absent and were not already reported as null
        if (!idSet && id == null) {
            missingProperty = JsonErrorCollector.missingProperty("id", "id", reader, missingProperty)
        }
        if (!titleSet && title == null) {
            missingProperty = JsonErrorCollector.missingProperty("title", "title", reader, missingProperty)
        }
        if (!subtitleSet && subtitle == null) {
            missingProperty = JsonErrorCollector.missingProperty("subtitle", "subtitle", reader, missingProperty)
        }
        if (!completeSet && complete == null) {
            missingProperty = JsonErrorCollector.missingProperty("complete", "complete", reader, missingProperty)
        }
        // Thrown only after the whole object has been consumed, with the collected messages joined
        // one per line.
        if (missingProperty.size != 0) { throw JsonDataException(missingProperty.joinToString("\n")) }
        // Each !! holds because any required local still null has already led to the throw above.
        return SessionActivity(
            id = id!!,
            title = title!!,
            subtitle = subtitle!!,
            complete = complete!!,
            difficulty = difficulty,
            lastPersonalBest = lastPersonalBest,
            trainingId = trainingId,
            performance = performance,
        )
    }

    override fun toJson(writer: JsonWriter, value: SessionActivity?) {
        // Writing null directly is refused; the message points to nullSafe(), which wraps the
        // adapter so null never reaches this method.
        if (value == null) { throw KotlinNullPointerException(
                  "value was null! Wrap in .nullSafe() to write nullable values.") }
        // Optional properties are written even when null; whether they appear as null or are
        // dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("complete")
        booleanAdapter.toJson(writer, value.complete)
        writer.name("difficulty")
        nullableDifficultyAdapter.toJson(writer, value.difficulty)
        writer.name("last_personal_best")
        nullableLastPersonalBestAdapter.toJson(writer, value.lastPersonalBest)
        writer.name("training_id")
        nullableIntAdapter.toJson(writer, value.trainingId)
        writer.name("performance")
        nullablePerformanceAdapter.toJson(writer, value.performance)
        writer.endObject()
    }
}
