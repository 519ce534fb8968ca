/*
 * Converts Summary.ChallengeSummary to and from a JSON object with five required members: a
 * Result, three integer point counts and a Challenger. fromJson accepts keys in any order, matches
 * each by its index in the options table and skips unknown keys. It gathers a message for every
 * null or absent member, so one JsonDataException reports all of them together. toJson writes the
 * five keys in a fixed order with the same sub-adapters. Moshi is used only in the constructor, to
 * fetch those sub-adapters.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class Summary_ChallengeSummaryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Summary.ChallengeSummary>() {
    /**
     * Positions 0 to 4 in this table select the when branches below, so reordering the names would
     * send values into the wrong variables.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("result","workout_points","challenge_points","total_points",
            "challenger")

    private val resultAdapter: JsonAdapter<Result> = moshi.adapter(Result::class.java, emptySet(),
        "result")

    /**
     * One Int adapter reads and writes all three point fields, even though it was requested under
     * the workoutPoints name.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "workoutPoints")

    private val challengerAdapter: JsonAdapter<Challenger> = moshi.adapter(Challenger::class.java,
        emptySet(), "challenger")

    override fun fromJson(reader: JsonReader): Summary.ChallengeSummary {
        var result: Result? = null
        var workoutPoints: Int? = null
        var challengePoints: Int? = null
        var totalPoints: Int? = null
        var challenger: Challenger? = null
        // Example: a body of {"result": null} gives one unexpected-null message for result and
        // four missing-property messages for the other fields.
        var missingFields: Set<String> = emptySet()
        // Set per field when it was present but null, so it is not reported as missing as well.
        var resultFailed = false
        var workoutPointsFailed = false
        var challengePointsFailed = false
        var totalPointsFailed = false
        var challengerFailed = false
        reader.beginObject()
        while (reader.hasNext()) {
            val __selection = reader.selectName(options)
            when (__selection) {
                0 -> {
                    // On a JSON null the branch adds its message, sets its flag and continues with
                    // the next key. Each of the five branches follows this pattern.
                    result = resultAdapter.fromJson(reader) ?: run {
                        missingFields += unexpectedNull("result", "result", reader).message.orEmpty()
                        resultFailed = true
                        continue
                    }
                }
                1 -> {
                    // A value that is not a number makes the Int adapter throw at once, so only
                    // nulls and absent keys are gathered into the combined message.
                    workoutPoints = intAdapter.fromJson(reader) ?: run {
                        missingFields += unexpectedNull("workoutPoints", "workout_points", reader).message.orEmpty()
                        workoutPointsFailed = true
                        continue
                    }
                }
                2 -> {
                    challengePoints = intAdapter.fromJson(reader) ?: run {
                        missingFields += unexpectedNull("challengePoints", "challenge_points",
                            reader).message.orEmpty()
                        challengePointsFailed = true
                        continue
                    }
                }
                3 -> {
                    totalPoints = intAdapter.fromJson(reader) ?: run {
                        missingFields += unexpectedNull("totalPoints", "total_points", reader).message.orEmpty()
                        totalPointsFailed = true
                        continue
                    }
                }
                4 -> {
                    challenger = challengerAdapter.fromJson(reader) ?: run {
                        missingFields += unexpectedNull("challenger", "challenger", reader).message.orEmpty()
                        challengerFailed = true
                        continue
                    }
                }
                -1 -> reader.skipName().also { reader.skipValue() }
            }
        }
        reader.endObject()
        // These checks run after endObject, when every key has been seen. A field whose flag is
        // set already has its message and is not reported again as missing.
        if (result == null && !resultFailed) {
            missingFields += missingProperty("result", "result", reader).message.orEmpty()
        }
        if (workoutPoints == null && !workoutPointsFailed) {
            missingFields += missingProperty("workoutPoints", "workout_points", reader).message.orEmpty()
        }
        if (challengePoints == null && !challengePointsFailed) {
            missingFields += missingProperty("challengePoints", "challenge_points", reader).message.orEmpty()
        }
        if (totalPoints == null && !totalPointsFailed) {
            missingFields += missingProperty("totalPoints", "total_points", reader).message.orEmpty()
        }
        if (challenger == null && !challengerFailed) {
            missingFields += missingProperty("challenger", "challenger", reader).message.orEmpty()
        }
        if (missingFields.isNotEmpty()) {
            throw JsonDataException(missingFields.joinToString("\n"))
        }
        // Reaching this point means all five values are non-null, so each !! holds.
        return Summary.ChallengeSummary(
            result = result!!,
            workoutPoints = workoutPoints!!,
            challengePoints = challengePoints!!,
            totalPoints = totalPoints!!,
            challenger = challenger!!
        )
    }

    override fun toJson(writer: JsonWriter, `value`: Summary.ChallengeSummary?) {
        if (`value` == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // total_points is written as stored and is not recomputed from the other two point values.
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, `value`.result)
        writer.name("workout_points")
        intAdapter.toJson(writer, `value`.workoutPoints)
        writer.name("challenge_points")
        intAdapter.toJson(writer, `value`.challengePoints)
        writer.name("total_points")
        intAdapter.toJson(writer, `value`.totalPoints)
        writer.name("challenger")
        challengerAdapter.toJson(writer, `value`.challenger)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Summary.ChallengeSummary)"
}
