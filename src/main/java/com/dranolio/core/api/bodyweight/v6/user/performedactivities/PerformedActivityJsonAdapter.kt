/*
 * Maps JSON objects to PerformedActivity and back with Moshi. fromJson reads keys in any order
 * into locals, routes each one to its own adapter, and tracks for each required field whether a
 * null was already reported. After the object ends, absent required fields are reported and all
 * messages are thrown together. A bit mask then picks the constructor call, so an absent
 * best_performance falls back to the class default. toJson writes all three keys in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v6.user.performedactivities

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

/**
 * Generated JsonAdapter for [PerformedActivity].
 */
internal class PerformedActivityJsonAdapter(moshi: Moshi) : JsonAdapter<PerformedActivity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("base_activity_slug",
            "workout_title",
            "best_performance")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "baseActivitySlug")
    private val workoutTitleAdapter: JsonAdapter<WorkoutTitle> = moshi.adapter(WorkoutTitle::class.java,
            emptySet(), "workoutTitle")
    /**
     * This adapter is typed as nullable because best_performance may be null in JSON, and no null
     * check follows its read.
     */
    private val nullableBestPerformanceAdapter: JsonAdapter<BestPerformance?> =
            moshi.adapter(BestPerformance::class.java, emptySet(), "bestPerformance")

    override fun fromJson(reader: JsonReader): PerformedActivity {
        var baseActivitySlug: String? = null
        var workoutTitle: WorkoutTitle? = null
        var bestPerformance: BestPerformance? = null
        // All 32 bits start set. Only bit 2 (0x4) is ever cleared, and only when best_performance
        // appears in the input.
        var mask0 = -1
        var baseActivitySlugErrorOccurred: Boolean = false
        var workoutTitleErrorOccurred: Boolean = false
        var _errors: Set<String> = emptySet()

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val v = stringAdapter.fromJson(reader)
                    if (v == null) {
                        baseActivitySlugErrorOccurred = true
                        _errors = JsonErrorCollector.unexpectedNull("baseActivitySlug", "base_activity_slug", reader, _errors)
                    } else {
                        baseActivitySlug = v
                    }
                }
                1 -> {
                    val v = workoutTitleAdapter.fromJson(reader)
                    if (v == null) {
                        workoutTitleErrorOccurred = true
                        _errors = JsonErrorCollector.unexpectedNull("workoutTitle", "workout_title", reader, _errors)
                    } else {
                        workoutTitle = v
                    }
                }
                // Any value for best_performance, including an explicit null, is stored and clears
                // bit 2, because the property is optional.
                2 -> {
                    bestPerformance = nullableBestPerformanceAdapter.fromJson(reader)
                    // Example: -1 and the inverse of 0x00000004 gives 0xFFFFFFFB, which as an Int
                    // is -5.
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing property is only reported if no null value was reported for it already.
        if (baseActivitySlug == null && !baseActivitySlugErrorOccurred) {
            _errors = JsonErrorCollector.missingProperty("baseActivitySlug", "base_activity_slug", reader, _errors)
        }
        // Each required field is checked on its own, so an input missing both keys calls
        // missingProperty twice.
        if (workoutTitle == null && !workoutTitleErrorOccurred) {
            _errors = JsonErrorCollector.missingProperty("workoutTitle", "workout_title", reader, _errors)
        }

        if (_errors.isNotEmpty()) {
            throw JsonDataException(_errors.joinToString("\n"))
        }

        // A mask of 0xFFFFFFFB means best_performance was seen, so the value read is passed. Any
        // other mask means the key was absent, and the constructor's default of null applies.
        return when (mask0) {
          0xfffffffb.toInt() -> // constructor is visible, and all arguments are present
            PerformedActivity(
                baseActivitySlug = baseActivitySlug!!,
                workoutTitle = workoutTitle!!,
                bestPerformance = bestPerformance
            )
          else -> // constructor is visible, but at least one argument is missing
            PerformedActivity(
                baseActivitySlug = baseActivitySlug!!,
                workoutTitle = workoutTitle!!
            )
        }
    }

    /**
     * Writes keys in declaration order, whatever order they had on input.
     */
    override fun toJson(writer: JsonWriter, value: PerformedActivity?): Unit {
        if (value == null) {
          throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base_activity_slug")
        stringAdapter.toJson(writer, value.baseActivitySlug)
        writer.name("workout_title")
        workoutTitleAdapter.toJson(writer, value.workoutTitle)
        writer.name("best_performance")
        nullableBestPerformanceAdapter.toJson(writer, value.bestPerformance)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PerformedActivity)"
}
