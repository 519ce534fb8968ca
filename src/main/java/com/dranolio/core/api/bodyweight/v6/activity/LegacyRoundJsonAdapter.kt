/*
 * Reads and writes a LegacyRound as a JSON object with "type" and "exercises". The enum is
 * delegated to a LegacyRoundType adapter, and the array to a list adapter that in turn uses the
 * RoundExercise adapter for each element. Parsing tolerates any key order and extra keys, but
 * gathers every missing or null property into one JsonDataException raised after the object is
 * closed. Serialization emits both keys, type first.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.KotlinNullPointerException

public class LegacyRoundJsonAdapter(moshi: Moshi) : JsonAdapter<LegacyRound>() {
    /**
     * Positions in this list are what selectName returns: 0 for "type", 1 for "exercises";
     * reordering it would require renumbering the when branches.
     */
    private val _options: JsonReader.Options = JsonReader.Options.of("type",
            "exercises")

    private val legacyRoundTypeAdapter: JsonAdapter<LegacyRoundType> =
        moshi.adapter(LegacyRoundType::class.java, emptySet(), "type")

    /**
     * The parameterized List<RoundExercise> type lets Moshi choose a collection adapter whose
     * element adapter is the one registered for RoundExercise.
     */
    private val listOfRoundExerciseAdapter: JsonAdapter<List<RoundExercise>> =
        moshi.adapter(Types.newParameterizedType(kotlin.collections.List::class.java, RoundExercise::class.java),
            emptySet(), "exercises")


    override fun fromJson(reader: JsonReader): LegacyRound {
        // Bits of properties that were explicitly null, so they are not reported as missing too
        var _missingCount: Int = 0
        var _missingAccumulator: Set<String> = emptySet()
        reader.beginObject()
        var type: com.dranolio.core.api.bodyweight.v6.activity.LegacyRoundType? = null
        var exercises: List<com.dranolio.core.api.bodyweight.v6.activity.RoundExercise>? = null

        loop@ while (reader.hasNext()) {
            when (reader.selectName(this._options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped name and value together, so the reader stays
                    // aligned on the next key.
                    reader.skipValue()
                }
                0 -> {
                    val _result: com.dranolio.core.api.bodyweight.v6.activity.LegacyRoundType? =
                        legacyRoundTypeAdapter.fromJson(reader)
                    if (_result == null) {
                        _missingAccumulator = JsonErrorCollector.unexpectedNull("type", "type", reader, _missingAccumulator)
                        _missingCount = _missingCount or 0x1
                        continue@loop
                    }
                    type = _result
                }
                1 -> {
                    // An empty JSON array is accepted and gives an empty list; only a JSON null
                    // reaches the branch below.
                    val _result: kotlin.collections.List<com.dranolio.core.api.bodyweight.v6.activity.RoundExercise>? =
                        listOfRoundExerciseAdapter.fromJson(reader)
                    if (_result == null) {
                        _missingAccumulator = JsonErrorCollector.unexpectedNull("exercises", "exercises", reader, _missingAccumulator)
                        // Flag 0x2 marks exercises as seen-but-null, so the missing-property check
                        // after the loop skips it.
                        _missingCount = _missingCount or 0x2
                        continue@loop
                    }
                    exercises = _result
                }
            }
        }
        reader.endObject()
        // When neither key is present, both checks fire and the thrown message lists two entries,
        // one per line.
        if ((_missingCount and 0x1) == 0 && type == null) {
            _missingAccumulator = JsonErrorCollector.missingProperty("type", "type", reader, _missingAccumulator)
        }
        if ((_missingCount and 0x2) == 0 && exercises == null) {
            _missingAccumulator = JsonErrorCollector.missingProperty("exercises", "exercises", reader, _missingAccumulator)
        }
        if (_missingAccumulator.size != 0) {
            throw JsonDataException(_missingAccumulator.joinToString("\n"))
        }
        // Both assertions depend on the throw above having fired for any property still null.
        return LegacyRound(type = type!!, exercises = exercises!!)
    }

    override fun toJson(writer: JsonWriter, value: LegacyRound?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        legacyRoundTypeAdapter.toJson(writer, value.type)

        writer.name("exercises")
        // Each element is written by the RoundExercise adapter, in list order.
        listOfRoundExerciseAdapter.toJson(writer, value.exercises)

        writer.endObject()
    }

    /**
     * 35 slightly exceeds the 33 characters of "GeneratedJsonAdapter(LegacyRound)"; it only sizes
     * the builder.
     */
    public override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("LegacyRound").append(')') }
}
