/*
 * Converts RewardPerformance to and from a JSON object with keys score and suffix. fromJson reads
 * the keys in any order into locals and skips unknown ones. It records a null or missing score as
 * an error, then throws all errors together in one JsonDataException once the object is closed. A
 * bitmask notes whether suffix appeared, so the constructor can keep its default when it did not.
 * toJson writes both keys and rejects a null value.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import kotlin.KotlinNullPointerException

internal class RewardPerformanceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RewardPerformance>() {
    /**
     * The order sets the indexes selectName returns: 0 for score, 1 for suffix, and -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("score", "suffix")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "score")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "suffix")

    override fun fromJson(reader: JsonReader): RewardPerformance {
        // All problems are collected and reported together after the object was read.
        var errors: Set<JsonDataException> = emptySet()
        var score: String? = null
        var scoreWasNull = false
        var suffix: String? = null
        // Starts with all bits set; reading suffix clears bit 1 (value 2).
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val originalValue = stringAdapter.fromJson(reader)
                    if (originalValue == null) {
                      errors = errors + Util.unexpectedNull("score", "score", reader)
                      // A null score followed later by a valid one still fails, because the error
                      // is already in the set.
                      scoreWasNull = true
                    } else {
                      score = originalValue
                    }
                }

                1 -> {
                    suffix = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localscore = score
        // The flag keeps a key given as null from also being reported as missing.
        if (localscore == null && !scoreWasNull) {
            errors = errors + Util.missingProperty("score", "score", reader)
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The mask equals 0xfffffffd only if suffix was read; otherwise the call without suffix
        // lets it default to null.
        return if (mask0 == 0xfffffffd.toInt()) {
            RewardPerformance(
        score = localscore!!,
        suffix = suffix
        )
        } else {
            RewardPerformance(
        score = localscore!!
        )
        }
    }

    override fun toJson(writer: JsonWriter, value: RewardPerformance?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("score")
        stringAdapter.toJson(writer, value.score)
        writer.name("suffix")
        nullableStringAdapter.toJson(writer, value.suffix)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(RewardPerformance)"
}
