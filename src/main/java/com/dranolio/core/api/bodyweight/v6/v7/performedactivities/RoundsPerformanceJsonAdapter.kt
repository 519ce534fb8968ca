/*
 * Reads and writes RoundsPerformance as a JSON object with the single key blocks_performance. The
 * array under that key is converted by a list adapter from Moshi for PerformedBlockPerformance
 * elements. fromJson skips any other keys and collects a null or missing list as errors. It throws
 * those errors together once the object is closed. With no optional properties there is no
 * presence mask, and the constructor is called directly.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import kotlin.KotlinNullPointerException

internal class RoundsPerformanceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoundsPerformance>() {
    private val options: JsonReader.Options = JsonReader.Options.of("blocks_performance")

    /**
     * Built from a parameterized List type, so Moshi supplies an adapter that converts each array
     * element as PerformedBlockPerformance.
     */
    private val listOfNullableEAdapter:
            JsonAdapter<List<PerformedBlockPerformance>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PerformedBlockPerformance::class.java),
            emptySet(), "blocksPerformance")

    override fun fromJson(reader: JsonReader): RoundsPerformance {
        // All problems are collected and reported together after the object was read.
        var errors: Set<JsonDataException> = emptySet()
        var blocksPerformance: List<PerformedBlockPerformance>? = null
        // Separates a key present with a null value from a missing key, so exactly one error is
        // recorded in either case.
        var blocksPerformanceWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val originalValue = listOfNullableEAdapter.fromJson(reader)
                    if (originalValue == null) {
                      errors = errors + Util.unexpectedNull("blocksPerformance", "blocks_performance", reader)
                      blocksPerformanceWasNull = true
                    } else {
                      blocksPerformance = originalValue
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localblocksPerformance = blocksPerformance
        if (localblocksPerformance == null && !blocksPerformanceWasNull) {
            errors = errors + Util.missingProperty("blocksPerformance", "blocks_performance", reader)
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The !! cannot fail here: a null list always added an error above, and any error throws
        // before this point.
        val result = RoundsPerformance(
            blocksPerformance = localblocksPerformance!!
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: RoundsPerformance?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("blocks_performance")
        // An empty list is written as an empty array, and the key is written on every call.
        listOfNullableEAdapter.toJson(writer, value.blocksPerformance)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(RoundsPerformance)"
}
