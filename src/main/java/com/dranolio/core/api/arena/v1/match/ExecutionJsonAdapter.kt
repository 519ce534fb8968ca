/*
 * Converts Execution to and from JSON by giving each field to a Moshi adapter chosen by its type:
 * an ExecutionType adapter, a primitive Int adapter, a List adapter for PerformedRound and a
 * nullable Int adapter. fromJson reads every key into locals and pairs each required field with a
 * null flag. After endObject it adds missing-property errors for required fields that never
 * arrived, and it throws one JsonDataException if any error exists. total_points is optional and
 * has no flag. toJson writes all four keys in a fixed order.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.dranolio.core.json.JsonErrorCollector

internal class ExecutionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Execution>() {
    /**
     * The order here sets the indexes selectName returns, so branch 0 is type, 1 is
     * performed_time, 2 is performed_rounds and 3 is total_points. Reordering this list without
     * changing the when branches would send values to the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "performed_time",
        "performed_rounds", "total_points")

    private val executionTypeAdapter: JsonAdapter<ExecutionType> =
        moshi.adapter(ExecutionType::class.java, emptySet(), "type")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "performedTime")

    private val listOfNullableEAdapter: JsonAdapter<List<PerformedRound>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PerformedRound::class.java), emptySet(),
        "performedRounds")

    /**
     * javaObjectType yields the boxed Integer adapter, which can carry null, unlike intAdapter
     * above.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "totalPoints")

    public override fun fromJson(reader: JsonReader): Execution {
        // All problems are collected and reported together after the object has been read.
        var errors: Set<String> = emptySet()
        var _mutable_type: ExecutionType? = null
        var _invalidType: Boolean = false
        var _mutable_performedTime: Int? = null
        var _invalidPerformedTime: Boolean = false
        var _mutable_performedRounds: List<PerformedRound>? = null
        var _invalidPerformedRounds: Boolean = false
        // No invalid flag: total_points may be null or absent, and either way it ends as null.
        var _mutable_totalPoints: Int? = null

        // Required properties that have a main constructor parameter: type, performed_time, performed_rounds.
        // Optional properties that have a main constructor parameter: total_points.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val fromJson = executionTypeAdapter.fromJson(reader)
                    if (fromJson == null) {
                        errors = JsonErrorCollector.unexpectedNull("type", "type", reader, errors)
                        _invalidType = true
                    } else {
                        _mutable_type = fromJson
                    }
                }

                1 -> {
                    val fromJson = intAdapter.fromJson(reader)
                    if (fromJson == null) {
                        errors = JsonErrorCollector.unexpectedNull("performedTime", "performed_time", reader, errors)
                        _invalidPerformedTime = true
                    } else {
                        _mutable_performedTime = fromJson
                    }
                }

                2 -> {
                    val fromJson = listOfNullableEAdapter.fromJson(reader)
                    if (fromJson == null) {
                        errors = JsonErrorCollector.unexpectedNull("performedRounds", "performed_rounds", reader, errors)
                        _invalidPerformedRounds = true
                    } else {
                        _mutable_performedRounds = fromJson
                    }
                }

                3 -> {
                    // A later duplicate key replaces the earlier value, even replacing a number
                    // with null.
                    _mutable_totalPoints = nullableIntAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"type": "rounds"} passes this check but adds missing errors for performed_time
        // and performed_rounds below, and both end up in one message.
        if (!_invalidType && _mutable_type == null) {
            errors = JsonErrorCollector.missingProperty("type", "type", reader, errors)
        }
        if (!_invalidPerformedTime && _mutable_performedTime == null) {
            errors = JsonErrorCollector.missingProperty("performedTime", "performed_time", reader, errors)
        }
        if (!_invalidPerformedRounds && _mutable_performedRounds == null) {
            errors = JsonErrorCollector.missingProperty("performedRounds", "performed_rounds", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // The casts rely on the checks above having recorded an error for any required field that
        // is still null.
        return Execution(
            type = _mutable_type as ExecutionType,
            performedTime = _mutable_performedTime as Int,
            performedRounds = _mutable_performedRounds as List<PerformedRound>,
            totalPoints = _mutable_totalPoints
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Execution?): Unit {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        executionTypeAdapter.toJson(writer, value_.type)
        writer.name("performed_time")
        intAdapter.toJson(writer, value_.performedTime)
        writer.name("performed_rounds")
        listOfNullableEAdapter.toJson(writer, value_.performedRounds)
        // total_points is written even when null; whether that null appears in the output depends
        // on the writer's serializeNulls setting.
        writer.name("total_points")
        nullableIntAdapter.toJson(writer, value_.totalPoints)
        writer.endObject()
    }

    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter").append('(').append("Execution").append(')')
    }
}
