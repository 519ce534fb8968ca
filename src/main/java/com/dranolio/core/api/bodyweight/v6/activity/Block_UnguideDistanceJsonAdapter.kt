/*
 * Reads and writes Block.UnguideDistance through Moshi, as a JSON object with a required movement
 * and an optional coach_intention. fromJson reports a null or absent movement through
 * JsonDataException and clears mask bit 1 when coach_intention appears. A cleared bit picks the
 * plain constructor; otherwise the reflective default-arguments constructor fills in
 * coach_intention's default. toJson writes both names.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.api.bodyweight.v6.activity.Block.UnguideDistance
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class Block_UnguideDistanceJsonAdapter(moshi: Moshi) :
        JsonAdapter<UnguideDistance>() {
    /**
     * Index 0 is movement and 1 is coach_intention; the latter index is also the mask bit cleared
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("movement", "coach_intention")

    private val movementAdapter: JsonAdapter<Movement> = moshi.adapter(Movement::class.java,
            emptySet(), "movement")

    private val nullableCoachIntentionAdapter: JsonAdapter<CoachIntention?> =
            moshi.adapter(CoachIntention::class.java, emptySet(), "coachIntention")

    public override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("Block.UnguideDistance").append(')') }

    public override fun fromJson(reader: JsonReader): UnguideDistance {
        var _missingProperty: Set<String> = emptySet()
        reader.beginObject()
        var movement: Movement? = null
        var _movementSet: Boolean = false
        var coachIntention: CoachIntention? = null
        // Each bit still set marks an optional property that was not read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _value = movementAdapter.fromJson(reader)
                    if (_value == null) {
                        _missingProperty = _missingProperty.plus(Util.unexpectedNull("movement",
                            "movement", reader).message.orEmpty()
                        )
                        // The flag keeps the check after the loop from adding a missing-property
                        // message on top of the unexpected-null one.
                        _movementSet = true
                    } else {
                        movement = _value
                    }
                }
                1 -> {
                    coachIntention = nullableCoachIntentionAdapter.fromJson(reader)
                    // Clearing the bit even for an explicit null keeps that null rather than the
                    // default.
                    mask0 = mask0 and (1 shl 1).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!_movementSet && movement == null) {
            _missingProperty = _missingProperty.plus(Util.missingProperty("movement", "movement",
                    reader).message.orEmpty())
        }
        if (_missingProperty.isNotEmpty()) {
            throw JsonDataException(_missingProperty.joinToString("\n"))
        }
        // -3 is -1 with only bit 1 cleared, meaning coach_intention appeared; an object holding
        // only movement leaves mask0 at -1, so bit 1 makes the reflective constructor use the
        // default.
        if (mask0 == -3) {
            return UnguideDistance(
                movement = movement!!,
                coachIntention = coachIntention
            )
        }
        // The default-arguments constructor uses the default value for every property whose bit is set.
        return UnguideDistance::class.java.getDeclaredConstructor(Movement::class.java,
                CoachIntention::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).newInstance(movement, coachIntention, mask0, null)
    }

    public override fun toJson(writer: JsonWriter, value_: UnguideDistance?) {
        // Null input fails before any output; nullSafe() handles null before this point.
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("movement")
        movementAdapter.toJson(writer, value_.movement)
        writer.name("coach_intention")
        // coach_intention is written even when null; whether the null appears depends on the
        // writer.
        nullableCoachIntentionAdapter.toJson(writer, value_.coachIntention)
        writer.endObject()
    }
}
