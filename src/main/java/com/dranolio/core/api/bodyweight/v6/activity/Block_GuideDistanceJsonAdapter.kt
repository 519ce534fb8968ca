/*
 * Reads and writes Block.GuideDistance JSON, reporting all field errors together. fromJson keeps
 * each recognised value in a local nullable. repetitions, distance, movement and gps_tracking are
 * required: an explicit null or an absent key in any of them adds a message, and all messages are
 * thrown as one JsonDataException once the object is closed. The optional coach_intention, weights
 * and feedback fields each clear a bit in mask0 when present, and the mask decides whether the
 * constructor's defaults are kept or replaced. Nested values go through the adapters Moshi
 * supplies for their types.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class Block_GuideDistanceJsonAdapter(moshi: Moshi) : JsonAdapter<Block.GuideDistance>() {

    /**
     * selectName returns the position in this list, and the when branches use that position:
     * repetitions is 0 and gps_tracking is 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "repetitions",
        "distance",
        "movement",
        "coach_intention",
        "weights",
        "feedback",
        "gps_tracking",
    )

    /**
     * Shared by both required integer fields, repetitions and distance.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "repetitions",
    )

    private val movementAdapter: JsonAdapter<Movement> = moshi.adapter(
        Movement::class.java,
        emptySet(),
        "movement",
    )

    private val nullableCoachIntentionAdapter: JsonAdapter<CoachIntention?> = moshi.adapter(
        CoachIntention::class.java,
        emptySet(),
        "coachIntention",
    )

    private val nullableWeightsAdapter: JsonAdapter<Weights?> = moshi.adapter(
        Weights::class.java,
        emptySet(),
        "weights",
    )

    private val nullableBlockFeedbackAdapter: JsonAdapter<BlockFeedback?> = moshi.adapter(
        BlockFeedback::class.java,
        emptySet(),
        "feedback",
    )

    private val gpsTrackingAdapter: JsonAdapter<GpsTracking> = moshi.adapter(
        GpsTracking::class.java,
        emptySet(),
        "gpsTracking",
    )

    override fun toString(): String =
        "GeneratedJsonAdapter(Block.GuideDistance)"

    override fun fromJson(reader: JsonReader): Block.GuideDistance {
        var repetitions: Int? = null
        var distance: Int? = null
        var movement: Movement? = null
        var coachIntention: CoachIntention? = null
        var weights: Weights? = null
        var feedback: BlockFeedback? = null
        var gpsTracking: GpsTracking? = null

        // All bits start set; coach_intention, weights and feedback clear 0x8, 0x10 and 0x20
        // respectively, so with all three keys read, -1 with 0x38 cleared gives -57.
        var mask0 = -1
        reader.beginObject()
        var errors = setOf<String>()
        // Messages collect in errors rather than stopping at the first bad field, and these flags
        // mark required fields already reported as explicit null, so the missing-property checks
        // add no duplicate.
        var hasRepetitionsError = false
        var hasDistanceError = false
        var hasMovementError = false
        var hasGpsTrackingError = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    // repetitions
                    if (intAdapter.fromJson(reader).also { repetitions = it } == null) {
                        // The null is recorded rather than thrown, so the loop can keep reading
                        // and report other fields too.
                        errors = JsonErrorCollector.unexpectedNull("repetitions", "repetitions", reader, errors)
                        hasRepetitionsError = true
                    }

                1 ->
                    // distance
                    if (intAdapter.fromJson(reader).also { distance = it } == null) {
                        errors = JsonErrorCollector.unexpectedNull("distance", "distance", reader, errors)
                        hasDistanceError = true
                    }

                2 ->
                    // movement
                    if (movementAdapter.fromJson(reader).also { movement = it } == null) {
                        errors = JsonErrorCollector.unexpectedNull("movement", "movement", reader, errors)
                        hasMovementError = true
                    }

                3 -> {
                    // coachIntention
                    coachIntention = nullableCoachIntentionAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so a null here replaces whatever
                    // default the constructor declares.
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    // weights
                    weights = nullableWeightsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }

                5 -> {
                    // feedback
                    feedback = nullableBlockFeedbackAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }

                6 ->
                    // gpsTracking
                    if (gpsTrackingAdapter.fromJson(reader).also { gpsTracking = it } == null) {
                        errors = JsonErrorCollector.unexpectedNull("gpsTracking", "gps_tracking", reader, errors)
                        hasGpsTrackingError = true
                    }

                -1 -> {
                    // Keys outside the options list are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields that are null without a flag never appeared; for example, JSON with only
        // distance, movement and gps_tracking yields a single message, for the missing
        // repetitions.
        if (!hasRepetitionsError && repetitions == null) {
            errors =
                JsonErrorCollector.missingProperty("repetitions", "repetitions", reader, errors)
        }
        if (!hasDistanceError && distance == null) {
            errors =
                JsonErrorCollector.missingProperty("distance", "distance", reader, errors)
        }
        if (!hasMovementError && movement == null) {
            errors =
                JsonErrorCollector.missingProperty("movement", "movement", reader, errors)
        }
        if (!hasGpsTrackingError && gpsTracking == null) {
            errors =
                JsonErrorCollector.missingProperty("gpsTracking", "gps_tracking", reader, errors)
        }

        // Because this throws before any cast, the casts below only ever see non-null required
        // values.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // All three optional keys were present, so every parsed value goes straight into the
        // constructor.
        if (mask0 == -57) {
            return Block.GuideDistance(
                repetitions = repetitions as Int,
                distance = distance as Int,
                movement = movement as Movement,
                coachIntention = coachIntention,
                weights = weights,
                feedback = feedback,
                gpsTracking = gpsTracking as GpsTracking,
            )
        }
        // Properties absent from the JSON keep the defaults declared on Block.GuideDistance
        val result =
            Block.GuideDistance(
                repetitions = repetitions as Int,
                distance = distance as Int,
                movement = movement as Movement,
                gpsTracking = gpsTracking as GpsTracking,
            )
        // Each optional field takes the parsed value only if its bit was cleared; for example,
        // JSON with weights but no coach_intention or feedback gives a mask0 of -17, so weights is
        // copied in while the other two keep result's values.
        return result.copy(
            coachIntention = if ((mask0 and 0x00000008) == 0) coachIntention else result.coachIntention,
            weights = if ((mask0 and 0x00000010) == 0) weights else result.weights,
            feedback = if ((mask0 and 0x00000020) == 0) feedback else result.feedback,
        )
    }

    /**
     * Writes all seven properties in options order and passes the optional ones to their nullable
     * adapters even when null; a null block is rejected instead of being written.
     */
    override fun toJson(writer: JsonWriter, value: Block.GuideDistance?) {
        if (value == null) throw KotlinNullPointerException(
            "value was null! Wrap in .nullSafe() to write nullable values.",
        )
        writer.beginObject()
        writer.name("repetitions")
        intAdapter.toJson(writer, value.repetitions)
        writer.name("distance")
        intAdapter.toJson(writer, value.distance)
        writer.name("movement")
        movementAdapter.toJson(writer, value.movement)
        writer.name("coach_intention")
        nullableCoachIntentionAdapter.toJson(writer, value.coachIntention)
        writer.name("weights")
        nullableWeightsAdapter.toJson(writer, value.weights)
        writer.name("feedback")
        nullableBlockFeedbackAdapter.toJson(writer, value.feedback)
        writer.name("gps_tracking")
        gpsTrackingAdapter.toJson(writer, value.gpsTracking)
        writer.endObject()
    }
}
