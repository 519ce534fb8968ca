/*
 * Reads and writes an OrbitalsBlock as a JSON object in which movement is required and
 * time_to_position and weights are optional. fromJson fills nullable locals by name index and
 * skips unknown names, including the type label. After the closing brace, it turns a null or
 * absent movement into an error and throws a JsonDataException if any error was found. toJson
 * writes all three names in order.
 */
package com.dranolio.core.api.arena.v1.game

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Block_OrbitalsBlockJsonAdapter(moshi: Moshi) : JsonAdapter<Block.OrbitalsBlock>() {
    /**
     * Index order is 0 time_to_position, 1 movement and 2 weights, matching the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "time_to_position",
            "movement",
            "weights")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "timeToPosition")

    private val movementAdapter: JsonAdapter<Movement> = moshi.adapter(Movement::class.java, emptySet(), "movement")

    private val nullableWeightsAdapter: JsonAdapter<Weights?> = moshi.adapter(Weights::class.java, emptySet(),
            "weights")

    override fun fromJson(reader: JsonReader): Block.OrbitalsBlock {
        // Problems are collected and reported together after the whole object was read.
        var errors: Set<String> = emptySet()
        var timeToPosition: Int? = null
        var movement: Movement? = null
        var weights: Weights? = null
        // This flag keeps an explicit null movement from also being counted as missing.
        var movementWasNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here is accepted and simply stored, with no error.
                    timeToPosition = nullableIntAdapter.fromJson(reader)
                }

                1 -> {
                    val result = movementAdapter.fromJson(reader)
                    if (result != null) {
                        movement = result
                    } else {
                        errors = JsonErrorCollector.unexpectedNull("movement", "movement", reader, errors)
                        movementWasNull = true
                    }
                }

                2 -> {
                    weights = nullableWeightsAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"weights":null} has no movement, so it throws with a single missing-property
        // error for movement.
        if (!movementWasNull && movement == null) {
            errors = JsonErrorCollector.missingProperty("movement", "movement", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Absent optional properties stay null, which equals their defaults.
        return Block.OrbitalsBlock(
                timeToPosition = timeToPosition,
                movement = movement!!,
                weights = weights
        )
    }

    /**
     * Null is rejected here, so callers writing a nullable OrbitalsBlock need the nullSafe wrapper
     * that the message names.
     */
    override fun toJson(writer: JsonWriter, value: Block.OrbitalsBlock?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Null optional values are written as null values, so whether their names appear depends
        // on the writer's serializeNulls setting.
        writer.name("time_to_position")
        nullableIntAdapter.toJson(writer, value.timeToPosition)
        writer.name("movement")
        movementAdapter.toJson(writer, value.movement)
        writer.name("weights")
        nullableWeightsAdapter.toJson(writer, value.weights)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Block.OrbitalsBlock)"
}
