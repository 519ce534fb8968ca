/*
 * Reads and writes PreparationScreenPayload as a JSON object, taking one adapter per field type
 * from the Moshi instance. fromJson requires round_index, block_index and ends_at, and collects
 * unexpected-null and missing-key errors into one JsonDataException. The optional camera_state and
 * substate keys may be absent or null. Their presence is tracked as cleared bits in _mask0, which
 * then decides between passing the parsed values and passing null defaults. toJson always writes
 * all five key names, the optional ones included, whatever their values.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.Instant
import kotlin.KotlinNullPointerException

public class PreparationScreenPayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PreparationScreenPayload>() {
    /**
     * The order here fixes the selectName results 0 through 4 that the when branches below rely
     * on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("round_index", "block_index",
            "ends_at", "camera_state", "substate")

    /**
     * Shared by round_index and block_index, both plain ints.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "roundIndex")

    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java,
            emptySet(), "endsAt")

    /**
     * Used only for optional keys, so a JSON null here is stored as null rather than reported as
     * an error.
     */
    private val nullableCameraStateAdapter: JsonAdapter<CameraState?> =
            moshi.adapter(CameraState::class.java, emptySet(), "cameraState")

    private val nullablePreparationSubstateAdapter: JsonAdapter<PreparationSubstate?> =
            moshi.adapter(PreparationSubstate::class.java, emptySet(), "substate")

    public override fun fromJson(reader: JsonReader): PreparationScreenPayload {
        // Every null or missing property is collected before failing
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var substate: PreparationSubstate? = null
        var cameraState: CameraState? = null
        var roundIndex: Int? = null
        var blockIndex: Int? = null
        var endsAt: Instant? = null
        // Only the three required properties need these flags; they stop the checks after the loop
        // from reporting a key that was sent as null a second time as missing.
        var endsAtWasNull = false
        var roundIndexWasNull = false
        var blockIndexWasNull = false
        // A cleared bit marks an optional property that was present
        var _mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // roundIndex
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("roundIndex", "round_index", reader, errors)
                        roundIndexWasNull = true
                    } else {
                        roundIndex = result
                    }
                }
                1 -> {
                    // blockIndex
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("blockIndex", "block_index", reader, errors)
                        blockIndexWasNull = true
                    } else {
                        blockIndex = result
                    }
                }
                2 -> {
                    // endsAt
                    val result = instantAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("endsAt", "ends_at", reader, errors)
                        endsAtWasNull = true
                    } else {
                        endsAt = result
                    }
                }
                3 -> {
                    // cameraState
                    cameraState = nullableCameraStateAdapter.fromJson(reader)
                    // Clears bit 3 (0x8), matching cameraState's zero-based position in the
                    // constructor; the bit is cleared even when the value read is null, since only
                    // presence of the key counts.
                    _mask0 = _mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // substate
                    substate = nullablePreparationSubstateAdapter.fromJson(reader)
                    // Clears bit 4 (0x10) for substate, the constructor's fifth parameter.
                    _mask0 = _mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!roundIndexWasNull && roundIndex == null) {
            errors = JsonErrorCollector.missingProperty("roundIndex", "round_index", reader, errors)
        }
        if (!blockIndexWasNull && blockIndex == null) {
            errors = JsonErrorCollector.missingProperty("blockIndex", "block_index", reader, errors)
        }
        if (!endsAtWasNull && endsAt == null) {
            errors = JsonErrorCollector.missingProperty("endsAt", "ends_at", reader, errors)
        }
        // Errors are thrown before any construction, so the non-null assertions on the required
        // fields below cannot fail.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // 0xffffffe7 is -1 with bits 3 and 4 cleared, meaning both optional keys were seen.
        // Example: with only camera_state present the mask is 0xfffffff7, so the else branch runs,
        // and substate, whose 0x10 bit is still set, gets null.
        if (_mask0 == 0xffffffe7.toInt()) {
            // All parameters present
            return PreparationScreenPayload(
                roundIndex = roundIndex!!,
                blockIndex = blockIndex!!,
                endsAt = endsAt!!,
                cameraState = cameraState,
                substate = substate
            )
        } else {
            // Absent optional properties take their default value
            return PreparationScreenPayload(
                roundIndex = roundIndex!!,
                blockIndex = blockIndex!!,
                endsAt = endsAt!!,
                cameraState = if ((_mask0 and 0x8) != 0) null else cameraState,
                substate = if ((_mask0 and 0x10) != 0) null else substate
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: PreparationScreenPayload?): Unit {
        // A null top-level value is refused; wrap this adapter with nullSafe() to write null.
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("round_index")
        intAdapter.toJson(writer, value_.roundIndex)
        writer.name("block_index")
        intAdapter.toJson(writer, value_.blockIndex)
        writer.name("ends_at")
        instantAdapter.toJson(writer, value_.endsAt)
        writer.name("camera_state")
        nullableCameraStateAdapter.toJson(writer, value_.cameraState)
        writer.name("substate")
        nullablePreparationSubstateAdapter.toJson(writer, value_.substate)
        writer.endObject()
    }

    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("PreparationScreenPayload").append(')')
    }
}
