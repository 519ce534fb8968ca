/*
 * Reads and writes Block.GuideRepetitions as a JSON object through Moshi. fromJson walks the
 * object's names once and passes each value to the adapter held for that property. It collects
 * errors for required properties in a set and throws them together, and it tracks in a bit mask
 * which optional properties appeared. It then calls the plain constructor or, if any optional name
 * was absent, the reflective default-arguments one. toJson writes all five names in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.api.bodyweight.v6.activity.Block.GuideRepetitions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class Block_GuideRepetitionsJsonAdapter(moshi: Moshi) : JsonAdapter<GuideRepetitions>() {
    /**
     * selectName returns a name's position in this list, and fromJson uses that position as both
     * the when branch and the mask bit, so inserting a name shifts the branches, the bits and the
     * -29 check.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("repetitions", "movement",
            "coach_intention", "weights", "feedback")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "repetitions")

    private val movementAdapter: JsonAdapter<Movement> = moshi.adapter(Movement::class.java,
            emptySet(), "movement")

    private val nullableCoachIntentionAdapter: JsonAdapter<CoachIntention?> =
            moshi.adapter(CoachIntention::class.java, emptySet(), "coachIntention")

    private val nullableWeightsAdapter: JsonAdapter<Weights?> = moshi.adapter(Weights::class.java,
            emptySet(), "weights")

    private val nullableBlockFeedbackAdapter: JsonAdapter<BlockFeedback?> =
            moshi.adapter(BlockFeedback::class.java, emptySet(), "feedback")

    public override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("Block.GuideRepetitions").append(')') }

    public override fun fromJson(reader: JsonReader): GuideRepetitions {
        // Errors gather here so that one exception can report them all.
        var _missingProperty: Set<String> = emptySet()
        reader.beginObject()
        var repetitions: Int? = null
        var _repetitionsSet: Boolean = false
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
                        _missingProperty = _missingProperty.plus(Util.unexpectedNull("repetitions",
                            "repetitions", reader).message.orEmpty()
                        )
                        // Marking it seen stops the check after the loop from also reporting it
                        // missing; a later non-null duplicate assigns the value but the message
                        // stays, so parsing still fails.
                        _repetitionsSet = true
                    } else {
                        repetitions = _value
                    }
                }
                1 -> {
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
                2 -> {
                    coachIntention = nullableCoachIntentionAdapter.fromJson(reader)
                    // Clearing bit 2 records that coach_intention was present even when its value
                    // is null, so the constructor keeps that null instead of the default.
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    weights = nullableWeightsAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    feedback = nullableBlockFeedbackAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A property counts as missing only if its name never appeared; one that appeared as null
        // was already reported inside the loop.
        if (!_repetitionsSet && repetitions == null) {
            _missingProperty = _missingProperty.plus(Util.missingProperty("repetitions", "repetitions",
                    reader).message.orEmpty())
        }
        if (!_movementSet && movement == null) {
            _missingProperty = _missingProperty.plus(Util.missingProperty("movement", "movement",
                    reader).message.orEmpty())
        }
        // Example: {"movement": null} yields an unexpected-null message for movement and a
        // missing-property message for repetitions, joined by a newline into one
        // JsonDataException.
        if (_missingProperty.isNotEmpty()) {
            throw JsonDataException(_missingProperty.joinToString("\n"))
        }
        // -29 is -1 with bits 2, 3 and 4 cleared (-1 - 4 - 8 - 16); bits 0 and 1 are never
        // cleared, so this holds only when coach_intention, weights and feedback all appeared.
        if (mask0 == -29) {
            return GuideRepetitions(
                repetitions = repetitions!!,
                movement = movement!!,
                coachIntention = coachIntention,
                weights = weights,
                feedback = feedback
            )
        }
        // The default-arguments constructor uses the default value for every property whose bit is set.
        return GuideRepetitions::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                Movement::class.java, CoachIntention::class.java, Weights::class.java,
                BlockFeedback::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).newInstance(repetitions!!, movement, coachIntention,
                weights, feedback, mask0, null)
    }

    public override fun toJson(writer: JsonWriter, value_: GuideRepetitions?) {
        // nullSafe() deals with null before this method is reached, so here a null fails before
        // any output is written.
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("repetitions")
        intAdapter.toJson(writer, value_.repetitions)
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
