/*
 * Reads and writes RewardPoints as a JSON object with keys total, for_performance,
 * for_personal_best and for_star. fromJson reads the keys in any order into locals and skips
 * unknown ones. It gathers null or missing values for the two required counts into one
 * JsonDataException, thrown after the whole object is consumed. Bits 0x4 and 0x8 of a mask track
 * whether each optional count appeared, and the mask decides whether every value is passed or
 * absent ones become null. toJson writes all four keys in declaration order.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import kotlin.KotlinNullPointerException

internal class RewardPointsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RewardPoints>() {
    private val options: JsonReader.Options = JsonReader.Options.of("total", "for_performance",
            "for_personal_best", "for_star")

    /**
     * Serves both required counts; a null result from it is treated as an error rather than
     * stored.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "total")

    /**
     * Asks for the boxed Integer type so the optional counts can come back as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "forPersonalBest")

    override fun fromJson(reader: JsonReader): RewardPoints {
        // All problems are collected and reported together after the object was read.
        var errors: Set<JsonDataException> = emptySet()
        var total: Int? = null
        var forPerformance: Int? = null
        var forPersonalBest: Int? = null
        var forStar: Int? = null
        var totalWasNull = false
        var forPerformanceWasNull = false
        // Starts as -1 with all bits set; for_personal_best clears 0x4 and for_star clears 0x8, so
        // reading both gives 0xfffffff3 and reading neither leaves -1.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val originalValue = intAdapter.fromJson(reader)
                    if (originalValue == null) {
                      errors = errors + Util.unexpectedNull("total", "total", reader)
                      totalWasNull = true
                    } else {
                      total = originalValue
                    }
                }

                1 -> {
                    val originalValue = intAdapter.fromJson(reader)
                    if (originalValue == null) {
                      errors = errors + Util.unexpectedNull("forPerformance", "for_performance", reader)
                      forPerformanceWasNull = true
                    } else {
                      forPerformance = originalValue
                    }
                }

                2 -> {
                    forPersonalBest = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    forStar = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localtotal = total
        val localforPerformance = forPerformance
        // Both required counts are checked, so a response missing both reports two errors, not
        // just the first.
        if (!totalWasNull && localtotal == null) {
            errors = errors + Util.missingProperty("total", "total", reader)
        }
        if (!forPerformanceWasNull && localforPerformance == null) {
            errors = errors + Util.missingProperty("forPerformance", "for_performance", reader)
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Example: with only for_star present the mask is 0xfffffff7, this test fails, and the
        // else branch passes null for forPersonalBest because bit 0x4 is still set while forStar
        // keeps its read value.
        return if (mask0 == 0xfffffff3.toInt()) {
            RewardPoints(
        total = localtotal!!, 
        forPerformance = localforPerformance!!,
        forPersonalBest = forPersonalBest, 
        forStar = forStar
        )
        } else {
            // Properties that were not read keep their default values.
            RewardPoints(
        total = localtotal!!, 
        forPerformance = localforPerformance!!,
        forPersonalBest = if (mask0 and 0x4 != 0) null else forPersonalBest,
        forStar = if (mask0 and 0x8 != 0) null else forStar
        )
        }
    }

    override fun toJson(writer: JsonWriter, value: RewardPoints?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.name("for_performance")
        intAdapter.toJson(writer, value.forPerformance)
        // For a null optional count, whether this key is emitted depends on the writer's
        // serializeNulls setting.
        writer.name("for_personal_best")
        nullableIntAdapter.toJson(writer, value.forPersonalBest)
        writer.name("for_star")
        nullableIntAdapter.toJson(writer, value.forStar)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(RewardPoints)"
}
