/*
 * Converts one JSON object to a PerformedOrbitalsBlock and back. fromJson reads the keys in any
 * order, dispatching each through a name table to a field adapter built from the given Moshi;
 * unknown keys are skipped, and a later duplicate key overwrites an earlier one. After the object
 * closes, every required field that was null or absent has been reported into one set, and a
 * non-empty set becomes one JsonDataException. performed_weights is the only optional key, and a
 * bit mask records whether it appeared so the matching constructor is chosen. toJson writes all
 * five keys in a fixed order.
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

public class PerformedBlock_PerformedOrbitalsBlockJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PerformedBlock.PerformedOrbitalsBlock>() {
    /**
     * Positions here are what selectName returns: performed_time is 0 and events is 4, and the
     * when branches in fromJson rely on exactly this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("performed_time", "movement",
            "performed_weights", "reps", "events")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "performedTime")

    private val movementAdapter: JsonAdapter<PerformedMovement> = moshi.adapter(PerformedMovement::class.java,
            emptySet(), "movement")

    private val nullablePerformedWeightsAdapter: JsonAdapter<PerformedWeights?> =
            moshi.adapter(PerformedWeights::class.java, emptySet(), "performedWeights")

    private val listOfPerformedRepAdapter: JsonAdapter<List<PerformedRep>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PerformedRep::class.java), emptySet(), "reps")

    /**
     * The list adapter reads each element with whatever adapter Moshi has for OrbitalsEvent, so
     * its format is decided there.
     */
    private val listOfOrbitalsEventAdapter: JsonAdapter<List<OrbitalsEvent>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, OrbitalsEvent::class.java), emptySet(), "events")

    public override fun fromJson(reader: JsonReader): PerformedBlock.PerformedOrbitalsBlock {
        // Filled only through JsonErrorCollector's return values and never thrown until the whole
        // object, including endObject, has been consumed.
        var _missingProperties: Set<String> = emptySet()
        reader.beginObject()
        var performedTime: Int? = null
        var performedTimeSet = false
        var movement: PerformedMovement? = null
        var movementSet = false
        var performedWeights: PerformedWeights? = null
        var reps: List<PerformedRep>? = null
        var repsSet = false
        var events: List<OrbitalsEvent>? = null
        var eventsSet = false
        // Starts as -1 (every bit set); reading performed_weights clears bit 2, so 0xffffffff
        // becomes 0xfffffffb, and only that exact value selects the constructor call that passes
        // performedWeights.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName gave -1, so neither the key nor its value matches a field, and
                    // both must be consumed to keep the reader positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val _value = intAdapter.fromJson(reader)
                    if (_value == null) {
                        _missingProperties = JsonErrorCollector.unexpectedNull("performedTime", "performed_time",
                                reader, _missingProperties)
                        // Setting the flag stops the absent-key check after endObject from adding
                        // a second report for the same key.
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
                    // Stored as given, including null, because the property is nullable; no error
                    // is possible for this key.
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
                // events is required just like reps: an explicit null is reported here, and a
                // missing key is reported after the loop.
                4 -> {
                    val _value = listOfOrbitalsEventAdapter.fromJson(reader)
                    if (_value == null) {
                        _missingProperties = JsonErrorCollector.unexpectedNull("events", "events", reader,
                                _missingProperties)
                        eventsSet = true
                    } else {
                        events = _value
                    }
                }
            }
        }
        reader.endObject()
        // Reached only when the key never appeared: an explicit null would have set
        // performedTimeSet, and a real value would make performedTime non-null.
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
        if (!eventsSet && events == null) {
            _missingProperties = JsonErrorCollector.missingProperty("events", "events", reader,
                    _missingProperties)
        }
        // One joined message lists every null or absent required field at once, for example both
        // reps and events when neither was present.
        if (_missingProperties.size != 0) {
            throw JsonDataException(_missingProperties.joinToString("\n"))
        }
        // Without "performed_weights" in the input, its default value is used.
        return if (mask0 == 0xfffffffb.toInt()) {
            PerformedBlock.PerformedOrbitalsBlock(
                performedTime = performedTime!!,
                movement = movement!!,
                performedWeights = performedWeights,
                reps = reps!!,
                events = events!!
            )
        } else {
            // Omitting performedWeights takes its declared default of null, which matches what the
            // other branch passes when the key was present with a null value.
            PerformedBlock.PerformedOrbitalsBlock(
                performedTime = performedTime!!,
                movement = movement!!,
                reps = reps!!,
                events = events!!
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value: PerformedBlock.PerformedOrbitalsBlock?) {
        if (value == null) {
            // A null block is refused; Moshi's nullSafe() wrapper is the way to let nulls through.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("performed_time")
        intAdapter.toJson(writer, value.performedTime)

        writer.name("movement")
        movementAdapter.toJson(writer, value.movement)

        // Written on every call, even when the value is null; whether a null shows up in the
        // output depends on the field adapter and the writer.
        writer.name("performed_weights")
        nullablePerformedWeightsAdapter.toJson(writer, value.performedWeights)

        writer.name("reps")
        listOfPerformedRepAdapter.toJson(writer, value.reps)

        // events is written last, after reps, keeping the same key order that the name table uses.
        writer.name("events")
        listOfOrbitalsEventAdapter.toJson(writer, value.events)

        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(PerformedBlock.PerformedOrbitalsBlock)"
}
