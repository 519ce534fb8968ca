/*
 * Holds elapsed times per round and per exercise as a grid of milliseconds, and answers lookups,
 * maxima and running sums in any TimeUnit. Reads past the end of the grid return 0 rather than
 * throwing. Instances travel through Android parcels as a round count followed by one long array
 * per round. Through Gson they travel as nested arrays of whole seconds, using the nested adapter.
 */
package com.dranolio.training.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.Serializable
import java.util.concurrent.TimeUnit

/**
 * Each inner array is one round, and rounds may hold different numbers of exercises.
 */
open class ExerciseTimes(val times: Array<LongArray> = emptyArray()) : Parcelable, Serializable {

    val roundCount
        get() = times.size

    /**
     * Counts across rounds in order: for [[1000, 2000], [3000]], index 2 gives 3000 ms and index 3
     * gives 0.
     */
    fun getTime(index: Int, unit: TimeUnit): Long {
        val arr = times.flatMap { it.asIterable() }
        return unit.convert(if (index in 0..arr.lastIndex) arr[index] else 0, INTERNAL_UNIT)
    }

    fun getTime(round: Int, exercise: Int, unit: TimeUnit): Long {
        if (round >= times.size) {
            return 0
        }
        val r = times[round]
        if (exercise >= r.size) {
            return 0
        }
        return unit.convert(r[exercise], INTERNAL_UNIT)
    }

    fun max(unit: TimeUnit): Long {
        // An empty round counts as 0, so a grid of only empty rounds gives 0.
        val times = times.map { it.max() ?: 0 }
        return unit.convert(times.max() ?: 0, INTERNAL_UNIT)
    }

    fun sum(unit: TimeUnit): Long {
        val times = times.map { it.sum() }
        return unit.convert(times.sum(), INTERNAL_UNIT)
    }

    fun sum(index: Int, unit: TimeUnit): Long {
        // Keeps the flattened entries up to and including index: for [[1000, 2000], [3000]], index
        // 1 gives 3000 ms and a negative index gives 0.
        val times = times.flatMap { it.asIterable() }.filterIndexed { i, _ -> i <= index }
        return unit.convert(times.sum(), INTERNAL_UNIT)
    }

    fun sum(round: Int, exercise: Int, unit: TimeUnit): Long {
        // Unlike the flat-index overload, this one counts by position in the grid: for [[1000,
        // 2000], [3000]], round 1 exercise 0 gives 6000 ms.
        if (round >= times.size || exercise >= times[round].size) return 0
        // all previous rounds plus the current round up to and including the exercise
        val sum = times.sliceArray(0 until round).map { it.sum() }.sum() + times[round].sliceArray(0..exercise).sum()
        return unit.convert(sum, INTERNAL_UNIT)
    }

    fun isEmpty(): Boolean {
        // A grid whose times are all zero counts as empty, as does a grid with no rounds.
        return times.isEmpty() || max(TimeUnit.MILLISECONDS) == 0L
    }

    fun getExerciseCount(round: Int): Int {
        if (round >= times.size) {
            return 0
        }
        return times[round].size
    }

    /**
     * Compares array contents rather than identity, so a MutableExerciseTimes holding the same
     * values also compares equal.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is ExerciseTimes -> false
        else -> times.contentDeepEquals(other.times)
    }

    override fun toString() = "ExerciseTimes(times=${times.contentDeepToString()})"
    override fun hashCode() = times.contentDeepHashCode()

    override fun describeContents() = 0

    /**
     * The order here, the count and then one array per round, must match what CREATOR reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(times.size)
        for (i in times.indices) {
            dest.writeLongArray(times[i])
        }
    }

    companion object {
        @JvmField
        internal val INTERNAL_UNIT = TimeUnit.MILLISECONDS

        @JvmStatic
        fun empty() = ExerciseTimes()

        @JvmField
        val CREATOR = object : Parcelable.Creator<ExerciseTimes> {
            @Suppress("SpreadOperator")
            override fun createFromParcel(source: Parcel): ExerciseTimes {
                return ExerciseTimes(Array(source.readInt()) { source.createLongArray()!! })
            }

            override fun newArray(size: Int): Array<ExerciseTimes?> {
                return arrayOfNulls(size)
            }
        }
    }

    class ExerciseTimesTypeAdapter : TypeAdapter<ExerciseTimes>() {
        @Suppress("MagicNumber")
        override fun write(out: JsonWriter, times: ExerciseTimes?) {
            if (times == null) {
                // The null is forced out even when the writer skips nulls. Afterwards the
                // writer's previous null setting is restored.
                val serializeNulls = out.serializeNulls
                out.setSerializeNulls(true)
                out.nullValue()
                out.setSerializeNulls(serializeNulls)
                return
            }
            out.beginArray()
            for (r in 0 until times.roundCount) {
                out.beginArray()
                for (i in 0 until times.getExerciseCount(r)) {
                    // Conversion to seconds truncates, so 1500 ms is written as 1 and reads back
                    // as 1000.
                    val duration = times.getTime(r, i, TimeUnit.SECONDS)
                    out.value(duration)
                }
                out.endArray()
            }
            out.endArray()
        }

        @Suppress("MagicNumber")
        override fun read(reader: JsonReader): ExerciseTimes? {
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue()
                return null
            }
            val times = mutableListOf<MutableList<Int>>()
            reader.beginArray()
            while (reader.hasNext()) {
                reader.beginArray()
                val singleRound = mutableListOf<Int>()
                while (reader.hasNext()) {
                    // Values are read as ints and then scaled from seconds to milliseconds below.
                    val time = reader.nextInt()
                    singleRound.add(time)
                }
                times.add(singleRound)
                reader.endArray()
            }
            reader.endArray()
            val convertedTimes = times.map { exerciseTimes ->
                exerciseTimes.map { time ->
                    INTERNAL_UNIT.convert(time.toLong(), SERIALIZED_UNIT)
                }.toLongArray()
            }
            return ExerciseTimes(convertedTimes.toTypedArray())
        }

        companion object {
            val SERIALIZED_UNIT = TimeUnit.SECONDS
        }
    }
}
