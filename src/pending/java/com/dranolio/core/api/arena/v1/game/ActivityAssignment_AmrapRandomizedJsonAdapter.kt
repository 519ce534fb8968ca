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
 * Reads AmrapRandomized as an object with required "time" and "blocks". Errors for the whole
 * object are gathered first and then thrown together.
 */
class ActivityAssignment_AmrapRandomizedJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
    /**
     * The branch indexes in fromJson follow this order: 0 is "time" and 1 is "blocks". Reordering
     * the names without the branches swaps the fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.a("time", "blocks")

    private val intAdapter: JsonAdapter<Int> = moshi.d(Int::class.java,
        EmptySets.INSTANCE, "time")

    private val listOfNullableEAdapter: JsonAdapter<List<Block>> =
        moshi.d(Types.d(List::class.java, Block::class.java),
            EmptySets.INSTANCE, "blocks")

    override fun fromJson(reader: JsonReader): Any {
        var time: Int? = null
        var blocks: List<Block>? = null
        var hasFailedTime = false
        var hasFailedBlocks = false
        var exceptionsAccumulated: Set<JsonDataException> = EmptySets.INSTANCE
        reader.e()
        while (reader.s()) {
            when (reader.d0(this.options)) {
                -1 -> {
                    reader.o0()
                    reader.p0()
                }
                0 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        exceptionsAccumulated = k_2.m(
                            "time", "time", reader,
                            exceptionsAccumulated)
                        hasFailedTime = true
                        // The error is kept rather than thrown, so the remaining fields are still
                        // read and all problems are reported at once.
                        continue
                    }
                    time = value
                }
                1 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        exceptionsAccumulated = k_2.m(
                            "blocks", "blocks", reader,
                            exceptionsAccumulated)
                        hasFailedBlocks = true
                        continue
                    }
                    blocks = value
                }
            }
        }
        reader.q()
        // A missing property is only reported when no unexpected null was reported for it
        if (time == null && !hasFailedTime) {
            exceptionsAccumulated = a_2.l(
                "time", "time", reader,
                exceptionsAccumulated)
        }
        if (blocks == null && !hasFailedBlocks) {
            exceptionsAccumulated = a_2.l(
                "blocks", "blocks", reader,
                exceptionsAccumulated)
        }
        // Errors are joined with newlines into one JsonDataException. A payload lacking both
        // fields reports both.
        if (exceptionsAccumulated.isNotEmpty()) {
            throw JsonDataException(
                CollectionJoiner.joinToString(exceptionsAccumulated, "\n", null, null, null, 62))
        }
        // These !! cannot fail: every field still null recorded an error above, and that error was
        // thrown.
        return ActivityAssignment.AmrapRandomized(
            time = time!!, blocks = blocks!!)
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in " +
                ".nullSafe() to write nullable values.")
        }
        // A value of any other class fails this cast with ClassCastException.
        val value_ = value as ActivityAssignment.AmrapRandomized
        writer.l()
        writer.K("time")
        intAdapter.toJson(writer, value_.time)
        writer.K("blocks")
        listOfNullableEAdapter.toJson(writer, value_.blocks)
        writer.G()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ActivityAssignment.AmrapRandomized)"
}
