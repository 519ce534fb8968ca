/*
 * Reads and writes Block.GuideTime as a JSON object through Moshi, with time and movement required
 * and the other four properties optional. fromJson reads names in any order and gathers every
 * required-property error before throwing one JsonDataException. It also clears a mask bit for
 * each optional name it meets, and that mask selects between the plain constructor and the
 * reflective default-arguments constructor. toJson writes all six names in declaration order using
 * the same property adapters.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.api.bodyweight.v6.activity.Block.GuideTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class Block_GuideTimeJsonAdapter(moshi: Moshi) : JsonAdapter<GuideTime>() {
    /**
     * The position of each name here is the index selectName returns and also the mask bit
     * fromJson clears, so the order must stay in step with the when branches and with -59.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("time", "time_to_position",
            "movement", "coach_intention", "weights", "feedback")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "time")

    /**
     * Uses the boxed Integer type, matching the nullable time_to_position, whereas time uses
     * primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "timeToPosition")

    private val movementAdapter: JsonAdapter<Movement> = moshi.adapter(Movement::class.java,
            emptySet(), "movement")

    private val nullableCoachIntentionAdapter: JsonAdapter<CoachIntention?> =
            moshi.adapter(CoachIntention::class.java, emptySet(), "coachIntention")

    private val nullableWeightsAdapter: JsonAdapter<Weights?> = moshi.adapter(Weights::class.java,
            emptySet(), "weights")

    private val nullableBlockFeedbackAdapter: JsonAdapter<BlockFeedback?> =
            moshi.adapter(BlockFeedback::class.java, emptySet(), "feedback")

    public override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("Block.GuideTime").append(')') }

    public override fun fromJson(reader: JsonReader): GuideTime {
        var _missingProperty: Set<String> = emptySet()
        reader.beginObject()
        var time: Int? = null
        var _timeSet: Boolean = false
        var timeToPosition: Int? = null
        var movement: Movement? = null
        var _movementSet: Boolean = false
        var coachIntention: CoachIntention? = null
        var weights: Weights? = null
        var feedback: BlockFeedback? = null
        // Each bit still set marks an optional property that was not read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _value = intAdapter.fromJson(reader)
                    if (_value == null) {
                        _missingProperty = _missingProperty.plus(Util.unexpectedNull("time", "time",
                            reader).message.orEmpty()
                        )
                        // The flag records that time appeared, so the missing-property check after
                        // the loop skips it and only the unexpected-null message is reported.
                        _timeSet = true
                    } else {
                        time = _value
                    }
                }
                1 -> {
                    timeToPosition = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even when the value is null, so an explicit null is
                    // passed to the constructor instead of the default.
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    val _value = movementAdapter.fromJson(reader)
                    if (_value == null) {
                        _missingProperty = _missingProperty.plus(Util.unexpectedNull("movement",
                            "movement", reader).message.orEmpty()
                        )
                        _movementSet = true
                    } else {
                        movement = _value
                    }
                }
                3 -> {
                    coachIntention = nullableCoachIntentionAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    weights = nullableWeightsAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    feedback = nullableBlockFeedbackAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run after the whole object is read, so every absent required name is
        // reported, not just the first.
        if (!_timeSet && time == null) {
            _missingProperty = _missingProperty.plus(Util.missingProperty("time", "time", reader)
                    .message.orEmpty())
        }
        if (!_movementSet && movement == null) {
            _missingProperty = _missingProperty.plus(Util.missingProperty("movement", "movement",
                    reader).message.orEmpty())
        }
        // Example: {"time": 30} alone gives one missing-property message for movement; adding
        // "movement": null gives an unexpected-null message instead.
        if (_missingProperty.isNotEmpty()) {
            throw JsonDataException(_missingProperty.joinToString("\n"))
        }
        // -59 equals -1 with bits 1, 3, 4 and 5 cleared (2 + 8 + 16 + 32 removed). With only time,
        // movement and feedback present, mask0 is -1 - 32 = -33, so the default-arguments
        // constructor supplies defaults for time_to_position, coach_intention and weights.
        if (mask0 == -59) {
            return GuideTime(
                time = time!!,
                timeToPosition = timeToPosition,
                movement = movement!!,
                coachIntention = coachIntention,
                weights = weights,
                feedback = feedback
            )
        }
        // The default-arguments constructor uses the default value for every property whose bit is set.
        return GuideTime::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                Int::class.javaObjectType, Movement::class.java, CoachIntention::class.java,
                Weights::class.java, BlockFeedback::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).newInstance(time!!, timeToPosition, movement,
                coachIntention, weights, feedback, mask0, null)
    }

    public override fun toJson(writer: JsonWriter, value_: GuideTime?) {
        // A null value cannot be written as an object, so it fails before any name is written;
        // wrapping with nullSafe() handles null first.
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("time")
        intAdapter.toJson(writer, value_.time)
        writer.name("time_to_position")
        // Optional properties are written on every call; whether a null value shows up in the
        // output depends on the writer's settings.
        nullableIntAdapter.toJson(writer, value_.timeToPosition)
        writer.name("movement")
        movementAdapter.toJson(writer, value_.movement)
        writer.name("coach_intention")
        nullableCoachIntentionAdapter.toJson(writer, value_.coachIntention)
        writer.name("weights")
        nullableWeightsAdapter.toJson(writer, value_.weights)
        writer.name("feedback")
        nullableBlockFeedbackAdapter.toJson(writer, value_.feedback)
        writer.endObject()
    }
}
