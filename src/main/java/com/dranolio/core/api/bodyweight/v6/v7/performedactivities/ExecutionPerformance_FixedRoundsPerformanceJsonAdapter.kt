/*
 * Converts the FixedRoundsPerformance JSON object, minus the "type" label that the polymorphic
 * adapter handles, to and from the data class. It reads and then validates: values are gathered in
 * a loop, then missing and null properties are checked together and reported as one newline-joined
 * JsonDataException.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.dranolio.core.json.JsonErrorCollector
import com.dranolio.core.api.bodyweight.v6.v7.performedactivities.ExecutionPerformance.FixedRoundsPerformance
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ExecutionPerformance_FixedRoundsPerformanceJsonAdapter(moshi: Moshi) :
    JsonAdapter<FixedRoundsPerformance>() {
    /**
     * selectName returns the position in this list, so reordering these names means reordering the
     * when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("performed_time", "rounds_performance")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "performedTime")
    private val listOfNullableEAdapter: JsonAdapter<List<RoundsPerformance?>> = moshi.adapter(Types.newParameterizedType(List::class.java, RoundsPerformance::class.java), emptySet(), "roundsPerformance")
    override fun fromJson(reader: JsonReader): FixedRoundsPerformance {
        var performedTime: Int? = null
        var performedTimeSet = false
        var roundsPerformance: List<RoundsPerformance?>? = null
        var roundsPerformanceSet = false
        // Errors are collected and reported together once the object has been read.
        var errors = emptySet<String>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier value, e.g. performed_time 10 followed
                    // by 20 keeps 20.
                    val value = intAdapter.fromJson(reader)
                    if (value != null) {
                        performedTime = value
                    } else {
                        // Marks the field as seen, so a present-but-null value yields one
                        // unexpectedNull message and no missing-property message.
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
                    // selectName leaves an unmatched name unread, so both its name and its value
                    // are skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"performed_time":90} leaves roundsPerformance null with its flag false, so one
        // error is added and fromJson throws instead of building the object.
        if (performedTimeSet == false && performedTime == null) {
            errors = JsonErrorCollector.missingProperty("performedTime", "performed_time", reader, errors)
        }
        if (roundsPerformanceSet == false && roundsPerformance == null) {
            errors = JsonErrorCollector.missingProperty("roundsPerformance", "rounds_performance", reader, errors)
        }
        return if (errors.isEmpty()) {
            FixedRoundsPerformance(
                performedTime!!,
                roundsPerformance!!
            )
        } else {
            // All messages go out at once, one per line, e.g. two missing properties give a
            // two-line message.
            throw JsonDataException(errors.joinToString("\n"))
        }
    }
    override fun toJson(writer: JsonWriter, value: FixedRoundsPerformance?) {
        // Null input throws instead of writing JSON null; the message points callers to
        // nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // No "type" property is written here; the polymorphic adapter adds the label and flattens
        // this object into its own.
        writer.beginObject()
        writer.name("performed_time")
        intAdapter.toJson(writer, value.performedTime)
        writer.name("rounds_performance")
        listOfNullableEAdapter.toJson(writer, value.roundsPerformance)
        writer.endObject()
    }
    override fun toString(): String {
        return "GeneratedJsonAdapter(ExecutionPerformance.FixedRoundsPerformance)"
    }
}
