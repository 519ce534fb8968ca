/*
 * Converts PerformanceHistory to and from a JSON object with the keys workout_title,
 * best_performance, performance_data and workout_volume, using one sub-adapter per property.
 * fromJson reads the keys in any order and skips unknown ones. It collects a message for each
 * required property that is null or absent, then throws all of them in one JsonDataException. A
 * bit mask records which optional keys appeared, so absent ones keep the constructor defaults.
 * toJson writes all four keys in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v6.user.performedactivities

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PerformanceHistoryJsonAdapter(moshi: Moshi) :
    JsonAdapter<PerformanceHistory>() {

    /**
     * selectName returns the position in this list, 0 to 3, so the branches in fromJson must
     * change with any reordering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("workout_title", "best_performance", "performance_data", "workout_volume")

    /**
     * The last argument is the property name given to Moshi; each sub-adapter is fetched once here
     * and reused for every read and write.
     */
    private val workoutTitleAdapter: JsonAdapter<WorkoutTitle> = moshi.adapter(WorkoutTitle::class.java, emptySet(), "workoutTitle")

    private val nullableBestPerformanceAdapter: JsonAdapter<BestPerformance?> = moshi.adapter(BestPerformance::class.java, emptySet(), "bestPerformance")

    private val listOfNullableEAdapter: JsonAdapter<List<Performance>> = moshi.adapter(Types.newParameterizedType(List::class.java, Performance::class.java), emptySet(), "performanceData")

    private val nullableWorkoutVolumeAdapter: JsonAdapter<WorkoutVolume?> = moshi.adapter(WorkoutVolume::class.java, emptySet(), "workoutVolume")

    override fun fromJson(reader: JsonReader): PerformanceHistory {
        var workoutTitle: WorkoutTitle? = null
        var bestPerformance: BestPerformance? = null
        var performanceData: List<Performance>? = null
        var workoutVolume: WorkoutVolume? = null
        var set0: Boolean = false
        var set1: Boolean = false
        // A cleared bit marks an optional property that was present in the JSON
        var mask: Int = -1
        // Holds one message per bad required property; each error helper takes the set so far and
        // its result becomes the new set.
        var missingProperty: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    workoutTitle = workoutTitleAdapter.fromJson(reader)
                    if (workoutTitle == null) {
                        missingProperty = JsonErrorCollector.unexpectedNull("workoutTitle", "workout_title", reader, missingProperty)
                        // Marks the property as already reported, so the absence check after the
                        // loop adds no second message for it.
                        set0 = true
                    }
                }

                1 -> {
                    bestPerformance = nullableBestPerformanceAdapter.fromJson(reader)
                    // A bit stays set while its key is absent: from -1, clearing 0x2 gives -3,
                    // clearing 0x8 as well gives -11, and clearing 0x8 alone gives -9; the return
                    // picks its constructor call from these values.
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    performanceData = listOfNullableEAdapter.fromJson(reader)
                    if (performanceData == null) {
                        missingProperty = JsonErrorCollector.unexpectedNull("performanceData", "performance_data", reader, missingProperty)
                        set1 = true
                    }
                }

                3 -> {
                    workoutVolume = nullableWorkoutVolumeAdapter.fromJson(reader)
                    // The bit is cleared even for a JSON null, so an explicit null goes to the
                    // constructor instead of its default.
                    mask = mask and 0x8.inv()
                }
                -1 -> {
                    // Keys not in options give -1; both the name and its value are skipped so the
                    // reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!set0 && workoutTitle == null) {
            missingProperty = JsonErrorCollector.missingProperty("workoutTitle", "workout_title", reader, missingProperty)
        }

        if (!set1 && performanceData == null) {
            missingProperty = JsonErrorCollector.missingProperty("performanceData", "performance_data", reader, missingProperty)
        }

        // Past this throw both required values are non-null, so the !! below cannot fail.
        if (missingProperty.isNotEmpty()) throw JsonDataException(missingProperty.joinToString("\n"))

        // Properties absent from the JSON fall back to the constructor defaults
        return when (mask) {
            -11 -> PerformanceHistory(workoutTitle!!, bestPerformance, performanceData!!, workoutVolume)
            -3 -> PerformanceHistory(
                workoutTitle = workoutTitle!!,
                bestPerformance = bestPerformance,
                performanceData = performanceData!!
            )
            -9 -> PerformanceHistory(
                workoutTitle = workoutTitle!!,
                performanceData = performanceData!!,
                workoutVolume = workoutVolume
            )
            else -> PerformanceHistory(
                workoutTitle = workoutTitle!!,
                performanceData = performanceData!!
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PerformanceHistory?) {
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("workout_title")
        workoutTitleAdapter.toJson(writer, value.workoutTitle)

        writer.name("best_performance")
        nullableBestPerformanceAdapter.toJson(writer, value.bestPerformance)

        writer.name("performance_data")
        listOfNullableEAdapter.toJson(writer, value.performanceData)

        writer.name("workout_volume")
        nullableWorkoutVolumeAdapter.toJson(writer, value.workoutVolume)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PerformanceHistory)"
}
