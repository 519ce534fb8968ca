/*
 * Converts RewardComparison to and from a JSON object with a required message and an optional
 * diff. message goes through a string adapter and is checked for null and absence, just as in the
 * other adapters. diff goes through a nullable RewardComparisonDiff adapter and is never an error:
 * JSON null and a missing key both leave it null. A bit in mask notes whether the diff key
 * appeared, and that bit picks which constructor call builds the result. Writing rejects a null
 * instance and always emits both keys.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.dranolio.core.json.JsonErrorCollector
import kotlin.KotlinNullPointerException

public class RewardComparisonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RewardComparison>() {
    /**
     * Index 0 is message and 1 is diff, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "diff")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "message")

    /**
     * Declared nullable so that a JSON null for diff reads as null without adding any error.
     */
    private val nullableRewardComparisonDiffAdapter: JsonAdapter<RewardComparisonDiff?> =
            moshi.adapter(RewardComparisonDiff::class.java, emptySet(), "diff")

    override fun toString(): String = "GeneratedJsonAdapter(${"RewardComparison"})"

    override fun fromJson(reader: JsonReader): RewardComparison {
        var message: String? = null
        var diff: RewardComparisonDiff? = null
        // A property that was explicitly null is not reported again as missing.
        var messageWasNull = false
        // Bit 1 is cleared once "diff" was read; otherwise its default is used.
        var mask = -1
        // Only message can add messages here; diff has no null or missing check.
        var errors: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val messageResult = stringAdapter.fromJson(reader)
                    if (messageResult == null) {
                        errors = JsonErrorCollector.unexpectedNull("message", "message", reader, errors)
                        messageWasNull = true
                    } else {
                        message = messageResult
                    }
                }

                1 -> {
                    // A nested diff object is read in full by the RewardComparisonDiff adapter, so
                    // its own errors surface from that call.
                    diff = nullableRewardComparisonDiffAdapter.fromJson(reader)
                    // 2.inv() has every bit set except bit 1, so -1 and 2.inv() gives -3; a
                    // repeated diff key leaves it at -3.
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // message alone gets the missing-property check; an absent diff falls back to its default
        // instead.
        if (!messageWasNull && message == null) {
            errors = JsonErrorCollector.missingProperty("message", "message", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw com.squareup.moshi.JsonDataException(errors.joinToString("\n"))
        }
        // mask is -3 only when the diff key appeared, and then the read value, even null, is
        // passed. Otherwise the constructor default is used. Today both paths yield a null diff
        // when it is null or absent.
        return if (mask == -3) {
            RewardComparison(
                    message = message!!,
                    diff = diff
                    )
        } else {
            RewardComparison(
                    message = message!!
                    )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RewardComparison?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        // The diff name is written even when diff is null, and the null is handed to the nullable
        // adapter.
        writer.name("diff")
        nullableRewardComparisonDiffAdapter.toJson(writer, value_.diff)
        writer.endObject()
    }
}
