/*
 * Turns one JSON object into a PerformedGuidedMovementTime and back again. fromJson walks the
 * object's keys once, matches each against a fixed name table and reads its value with a field
 * adapter taken from the given Moshi. Required fields that arrive null or never arrive are tracked
 * in one set, which is checked only after the object closes, and a non-empty set becomes a single
 * JsonDataException. toJson writes the four keys in a fixed order through the same field adapters.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import kotlin.KotlinNullPointerException

public class PerformedBlock_PerformedGuidedMovementTimeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PerformedBlock.PerformedGuidedMovementTime>() {
    /**
     * selectName returns a key's position in this list, so this order must match branches 0 to 3
     * in fromJson; reordering one without the other reads values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("performed_time", "movement",
            "performed_weights", "reps")

    /**
     * The last argument is the property name Moshi uses when it describes a failure of this
     * adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "performedTime")

    private val movementAdapter: JsonAdapter<PerformedMovement> = moshi.adapter(PerformedMovement::class.java,
            emptySet(), "movement")

    private val nullablePerformedWeightsAdapter: JsonAdapter<PerformedWeights?> =
            moshi.adapter(PerformedWeights::class.java, emptySet(), "performedWeights")

    private val listOfPerformedRepAdapter: JsonAdapter<List<PerformedRep>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PerformedRep::class.java), emptySet(), "reps")

    public override fun fromJson(reader: JsonReader): PerformedBlock.PerformedGuidedMovementTime {
        // Each problem report replaces this with whatever set JsonErrorCollector returns, and the
        // set is only inspected after endObject.
        var _missingProperties: Set<String> = emptySet()
        reader.beginObject()
        var performedTime: Int? = null
        var performedTimeSet = false
        var movement: PerformedMovement? = null
        var movementSet = false
        var performedWeights: PerformedWeights? = null
        var reps: List<PerformedRep>? = null
        var repsSet = false
        // All bits start set, and bit 2 (value 4) is cleared once a performed_weights key is seen,
        // whatever its value: -1 and 0xfffffffb gives 0xfffffffb, the value the final check
        // compares against.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields in the
                    // input do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val _value = intAdapter.fromJson(reader)
                    if (_value == null) {
                        _missingProperties = JsonErrorCollector.unexpectedNull("performedTime", "performed_time",
                                reader, _missingProperties)
                        // Flagging the field as set, even though it is null, keeps the
                        // missing-property check below from reporting the same key a second time.
                        performedTimeSet = true
                    } else {
                        performedTime = _value
                    }
                }
                1 -> {
                    val _value = movementAdapter.fromJson(reader)
                    if (_value == null) {
                        _missingProperties = JsonErrorCollector.unexpectedNull("movement", "movement", reader,
                                _missingProperties)
                        movementSet = true
                    } else {
                        movement = _value
                    }
                }
                2 -> {
                    // A null value is accepted here because the property is nullable, and nothing
                    // is recorded for it.
                    performedWeights = nullablePerformedWeightsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    val _value = listOfPerformedRepAdapter.fromJson(reader)
                    if (_value == null) {
                        _missingProperties = JsonErrorCollector.unexpectedNull("reps", "reps", reader,
                                _missingProperties)
                        repsSet = true
                    } else {
                        reps = _value
                    }
                }
            }
        }
        reader.endObject()
        // A required field that is still null and was never flagged as null was absent from the
        // object altogether.
        if (!performedTimeSet && performedTime == null) {
            _missingProperties = JsonErrorCollector.missingProperty("performedTime", "performed_time",
                    reader, _missingProperties)
        }
        if (!movementSet && movement == null) {
            _missingProperties = JsonErrorCollector.missingProperty("movement", "movement", reader,
                    _missingProperties)
        }
        if (!repsSet && reps == null) {
            _missingProperties = JsonErrorCollector.missingProperty("reps", "reps", reader,
                    _missingProperties)
        }
        // Null and missing reports end up in one exception, joined by newlines.
        if (_missingProperties.size != 0) {
            throw JsonDataException(_missingProperties.joinToString("\n"))
        }
        // Without "performed_weights" in the input, its default value is used.
        return if (mask0 == 0xfffffffb.toInt()) {
            PerformedBlock.PerformedGuidedMovementTime(
                performedTime = performedTime!!,
                movement = movement!!,
                performedWeights = performedWeights,
                reps = reps!!
            )
        } else {
            // This call leaves performedWeights at its declared default of null, so both branches
            // currently build equal objects, and they would differ only if that default changed.
            PerformedBlock.PerformedGuidedMovementTime(
                performedTime = performedTime!!,
                movement = movement!!,
                reps = reps!!
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value: PerformedBlock.PerformedGuidedMovementTime?) {
        if (value == null) {
            // Writing null is refused here; as the message says, Moshi's nullSafe() wrapper is the
            // way to allow it.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("performed_time")
        intAdapter.toJson(writer, value.performedTime)

        writer.name("movement")
        movementAdapter.toJson(writer, value.movement)

        // The key is written even when performedWeights is null, and how that null appears is left
        // to the field adapter and the writer's settings.
        writer.name("performed_weights")
        nullablePerformedWeightsAdapter.toJson(writer, value.performedWeights)

        writer.name("reps")
        listOfPerformedRepAdapter.toJson(writer, value.reps)

        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(PerformedBlock.PerformedGuidedMovementTime)"
}
