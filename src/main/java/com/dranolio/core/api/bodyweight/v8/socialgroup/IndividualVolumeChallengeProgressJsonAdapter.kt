/*
 * Reads and writes IndividualVolumeChallengeProgress as a JSON object with four required keys:
 * completion as a float, total and finished as ints, and exercise as a string. fromJson stores
 * each recognised value in a local and hands every null or absent key to JsonErrorCollector,
 * keeping the set it returns. That set is checked only after endObject, so all problems in one
 * object come out together in a single JsonDataException. toJson writes the same four keys, which
 * fromJson can read back.
 */
package com.dranolio.core.api.bodyweight.v8.socialgroup

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class IndividualVolumeChallengeProgressJsonAdapter(moshi: Moshi) : JsonAdapter<IndividualVolumeChallengeProgress>() {
    /**
     * Each name's position is the index selectName returns, so the when branches below depend on
     * this order; moving a name would send its value to the wrong property.
     */
    private val options = JsonReader.Options.of("completion", "total", "finished", "exercise")
    private val floatAdapter = moshi.adapter<Float>(Float::class.java, emptySet(), "completion")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "total")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "exercise")

    override fun fromJson(reader: JsonReader): IndividualVolumeChallengeProgress? {
        var missingProperties: Set<String> = emptySet()
        var completion: Float? = null
        var total: Int? = null
        var finished: Int? = null
        var exercise: String? = null
        reader.beginObject()
        // Set when a property was read as null, so it is not reported as missing as well
        var completion_set = false
        var total_set = false
        var finished_set = false
        var exercise_set = false
        // Keys may arrive in any order. A repeated key overwrites an earlier non-null value, but
        // an earlier null stays recorded: for {"total":null,"total":3} total ends as 3, while
        // total_set and the set returned by unexpectedNull remain.
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = floatAdapter.fromJson(reader)
                    if (result != null) {
                        completion = result
                    } else {
                        missingProperties = JsonErrorCollector.unexpectedNull("completion", "completion", reader, missingProperties)
                        completion_set = true
                    }
                }
                1 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result != null) {
                        total = result
                    } else {
                        missingProperties = JsonErrorCollector.unexpectedNull("total", "total", reader, missingProperties)
                        total_set = true
                    }
                }
                2 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result != null) {
                        finished = result
                    } else {
                        missingProperties = JsonErrorCollector.unexpectedNull("finished", "finished", reader, missingProperties)
                        finished_set = true
                    }
                }
                3 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result != null) {
                        exercise = result
                    } else {
                        missingProperties = JsonErrorCollector.unexpectedNull("exercise", "exercise", reader, missingProperties)
                        exercise_set = true
                    }
                }
            }
        }
        reader.endObject()
        // This is done after the object is fully read, since only then is it known that a key
        // never appeared.
        if (!completion_set && completion == null) {
            missingProperties = JsonErrorCollector.missingProperty("completion", "completion", reader, missingProperties)
        }
        if (!total_set && total == null) {
            missingProperties = JsonErrorCollector.missingProperty("total", "total", reader, missingProperties)
        }
        if (!finished_set && finished == null) {
            missingProperties = JsonErrorCollector.missingProperty("finished", "finished", reader, missingProperties)
        }
        if (!exercise_set && exercise == null) {
            missingProperties = JsonErrorCollector.missingProperty("exercise", "exercise", reader, missingProperties)
        }
        // fromJson either returns an object or throws, never null. The !! assertions rely on each
        // null required value having gone through unexpectedNull or missingProperty above, and the
        // exception message joins all collected entries with newlines.
        return if (missingProperties.size == 0) {
            IndividualVolumeChallengeProgress(
                    completion = completion!!,
                    total = total!!,
                    finished = finished!!,
                    exercise = exercise!!
            )
        } else {
            throw JsonDataException(missingProperties.joinToString("\n"))
        }
    }

    override fun toJson(writer: JsonWriter, value: IndividualVolumeChallengeProgress?) {
        // A null value is rejected instead of being written as JSON null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("completion")
        floatAdapter.toJson(writer, value.completion)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.name("finished")
        intAdapter.toJson(writer, value.finished)
        writer.name("exercise")
        stringAdapter.toJson(writer, value.exercise)
        writer.endObject()
    }

    /**
     * The argument only sets the builder's starting capacity; the text is the same for any value.
     */
    override fun toString(): String = buildString(71) {
        append("GeneratedJsonAdapter(").append("IndividualVolumeChallengeProgress").append(')')
    }
}
