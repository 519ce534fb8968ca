/*
 * Reads and writes a GuidedMovementTime block as a JSON object. time and movement are required,
 * while time_to_position and weights are optional. fromJson reads each known name into a nullable
 * local and records an error when a required field is JSON null or absent. Once the object is
 * closed, it throws one JsonDataException carrying every message. toJson writes all four names in
 * a fixed order.
 */
package com.dranolio.core.api.arena.v1.game

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Block_GuidedMovementTimeJsonAdapter(moshi: Moshi) : JsonAdapter<Block.GuidedMovementTime>() {
    /**
     * Index order is 0 time, 1 time_to_position, 2 movement and 3 weights, matching the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "time",
            "time_to_position",
            "movement",
            "weights")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "time")

    /**
     * Built on the boxed Integer class, so a JSON null reads back as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "timeToPosition")

    private val movementAdapter: JsonAdapter<Movement> = moshi.adapter(Movement::class.java, emptySet(), "movement")

    private val nullableWeightsAdapter: JsonAdapter<Weights?> = moshi.adapter(Weights::class.java, emptySet(),
            "weights")

    override fun fromJson(reader: JsonReader): Block.GuidedMovementTime {
        // Problems are collected and reported together after the whole object was read.
        var errors: Set<String> = emptySet()
        var time: Int? = null
        var timeToPosition: Int? = null
        var movement: Movement? = null
        var weights: Weights? = null
        // Only the required fields need a null flag, because the optional ones accept null
        // directly.
        var timeWasNull = false
        var movementWasNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result != null) {
                        time = result
                    } else {
                        errors = JsonErrorCollector.unexpectedNull("time", "time", reader, errors)
                        timeWasNull = true
                    }
                }

                1 -> {
                    // An explicit null and an absent name both leave timeToPosition null, so the
                    // two cases cannot be told apart afterwards.
                    timeToPosition = nullableIntAdapter.fromJson(reader)
                }

                2 -> {
                    val result = movementAdapter.fromJson(reader)
                    if (result != null) {
                        movement = result
                    } else {
                        errors = JsonErrorCollector.unexpectedNull("movement", "movement", reader, errors)
                        movementWasNull = true
                    }
                }

                3 -> {
                    weights = nullableWeightsAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // This branch also skips the "type" label that BlockJsonAdapter reads to
                    // choose this class.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"movement":null} yields an unexpected-null error for movement and a
        // missing-property error for time, and both are thrown together.
        if (!timeWasNull && time == null) {
            errors = JsonErrorCollector.missingProperty("time", "time", reader, errors)
        }
        if (!movementWasNull && movement == null) {
            errors = JsonErrorCollector.missingProperty("movement", "movement", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Absent optional properties stay null, which equals their defaults.
        return Block.GuidedMovementTime(
                time = time!!,
                timeToPosition = timeToPosition,
                movement = movement!!,
                weights = weights
        )
    }

    override fun toJson(writer: JsonWriter, value: Block.GuidedMovementTime?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("time")
        intAdapter.toJson(writer, value.time)
        // A null timeToPosition or weights is passed on as a null value. Whether the name then
        // appears with null or is dropped depends on the writer's serializeNulls setting.
        writer.name("time_to_position")
        nullableIntAdapter.toJson(writer, value.timeToPosition)
        writer.name("movement")
        movementAdapter.toJson(writer, value.movement)
        writer.name("weights")
        nullableWeightsAdapter.toJson(writer, value.weights)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Block.GuidedMovementTime)"
}
