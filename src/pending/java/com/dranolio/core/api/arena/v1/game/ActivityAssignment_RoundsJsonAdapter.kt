package com.dranolio.core.api.arena.v1.game

import androidx.appcompat.app.k_2
import androidx.concurrent.futures.a_2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import collections.CollectionJoiner
import collections.EmptySets

import kotlin.KotlinNullPointerException

/**
 * Reads Rounds as an object with a required "rounds" list. Errors are gathered before one
 * exception is thrown.
 */
class ActivityAssignment_RoundsJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
    /**
     * Index 0 in fromJson stands for "rounds", the only name listed here.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.a("rounds")

    private val listOfNullableEAdapter: JsonAdapter<List<Round>> =
        moshi.d(Types.d(List::class.java, Round::class.java),
            EmptySets.INSTANCE, "rounds")

    override fun fromJson(reader: JsonReader): Any {
        var rounds: List<Round>? = null
        var hasFailed = false
        var exceptionsAccumulated: Set<JsonDataException> = EmptySets.INSTANCE
        reader.e()
        while (reader.s()) {
            when (reader.d0(this.options)) {
                -1 -> {
                    reader.o0()
                    reader.p0()
                }
                0 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        exceptionsAccumulated = k_2.m(
                            "rounds", "rounds", reader,
                            exceptionsAccumulated)
                        hasFailed = true
                        // The field stays null and the error is kept. The loop carries on, so the
                        // rest of the object is still consumed.
                        continue
                    }
                    rounds = value
                }
            }
        }
        reader.q()
        // A missing property is only reported when no unexpected null was reported for it
        if (rounds == null && !hasFailed) {
            exceptionsAccumulated = a_2.l(
                "rounds", "rounds", reader,
                exceptionsAccumulated)
        }
        // Any recorded error aborts decoding here, before the !! below is reached.
        if (exceptionsAccumulated.isNotEmpty()) {
            throw JsonDataException(
                CollectionJoiner.joinToString(exceptionsAccumulated, "\n", null, null, null, 62))
        }
        // rounds is non-null here, because a null would have added an error and thrown above.
        return ActivityAssignment.Rounds(rounds = rounds!!)
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in " +
                ".nullSafe() to write nullable values.")
        }
        // Values that are not Rounds fail this cast with ClassCastException.
        val value_ = value as ActivityAssignment.Rounds
        writer.l()
        writer.K("rounds")
        listOfNullableEAdapter.toJson(writer, value_.rounds)
        writer.G()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ActivityAssignment.Rounds)"
}
