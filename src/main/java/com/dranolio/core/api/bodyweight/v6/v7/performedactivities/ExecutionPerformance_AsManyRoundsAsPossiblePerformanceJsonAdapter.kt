/*
 * Converts the AsManyRoundsAsPossiblePerformance JSON object, without its "type" label, to and
 * from the data class. fromJson accepts properties in any order and defers its checks until the
 * object is closed, so every null or missing property ends up in one JsonDataException; toJson
 * writes both properties in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.dranolio.core.json.JsonErrorCollector
import com.dranolio.core.api.bodyweight.v6.v7.performedactivities.ExecutionPerformance.AsManyRoundsAsPossiblePerformance
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ExecutionPerformance_AsManyRoundsAsPossiblePerformanceJsonAdapter(moshi: Moshi) :
    JsonAdapter<AsManyRoundsAsPossiblePerformance>() {
    /**
     * The position in this list is what selectName returns below: 0 for performed_time, 1 for
     * rounds_performance, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("performed_time", "rounds_performance")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "performedTime")
    private val listOfNullableEAdapter: JsonAdapter<List<RoundsPerformance?>> = moshi.adapter(Types.newParameterizedType(List::class.java, RoundsPerformance::class.java), emptySet(), "roundsPerformance")
    override fun fromJson(reader: JsonReader): AsManyRoundsAsPossiblePerformance {
        var performedTime: Int? = null
        // Set only when a property is present but null, so the check after the loop does not also
        // report it as missing.
        var performedTimeSet = false
        var roundsPerformance: List<RoundsPerformance?>? = null
        var roundsPerformanceSet = false
        // Errors are collected and reported together once the object has been read.
        var errors = emptySet<String>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value != null) {
                        performedTime = value
                    } else {
                        performedTimeSet = true
                        errors = JsonErrorCollector.unexpectedNull("performedTime", "performed_time", reader, errors)
                    }
                }
                1 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value != null) {
                        roundsPerformance = value
                    } else {
                        roundsPerformanceSet = true
                        errors = JsonErrorCollector.unexpectedNull("roundsPerformance", "rounds_performance", reader, errors)
                    }
                }
                -1 -> {
                    // Unknown properties are dropped; skipName must come before skipValue because
                    // selectName leaves an unmatched name unconsumed.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"rounds_performance":[]} ends with performedTime still null and its flag
        // false, so a missing-property error is added and the object below is not built.
        if (performedTimeSet == false && performedTime == null) {
            errors = JsonErrorCollector.missingProperty("performedTime", "performed_time", reader, errors)
        }
        if (roundsPerformanceSet == false && roundsPerformance == null) {
            errors = JsonErrorCollector.missingProperty("roundsPerformance", "rounds_performance", reader, errors)
        }
        // The !! operators rely on every null path above having added to errors, so an empty set
        // means both values were read.
        return if (errors.isEmpty()) {
            AsManyRoundsAsPossiblePerformance(
                performedTime!!,
                roundsPerformance!!
            )
        } else {
            throw JsonDataException(errors.joinToString("\n"))
        }
    }
    override fun toJson(writer: JsonWriter, value: AsManyRoundsAsPossiblePerformance?) {
        // Null is rejected rather than written as JSON null; callers that need null output wrap
        // this adapter with nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("performed_time")
        intAdapter.toJson(writer, value.performedTime)
        writer.name("rounds_performance")
        listOfNullableEAdapter.toJson(writer, value.roundsPerformance)
        writer.endObject()
    }
    override fun toString(): String {
        return "GeneratedJsonAdapter(ExecutionPerformance.AsManyRoundsAsPossiblePerformance)"
    }
}
