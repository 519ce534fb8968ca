/*
 * Converts CountdownScreenPayload to and from a JSON object with a required integer duration and a
 * required ends_at instant. fromJson reads each key into a nullable local and records a message
 * for a null value. After the object closes it records a message for each absent key, then throws
 * all messages joined by newlines or builds the payload. toJson writes both keys in a fixed order
 * and refuses null.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.Instant
import kotlin.KotlinNullPointerException

class CountdownScreenPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CountdownScreenPayload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("duration", "ends_at")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "duration"
    )

    /**
     * ends_at is parsed and written by whatever Instant adapter the given Moshi supplies, so its
     * JSON form depends on that adapter.
     */
    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(
        Instant::class.java,
        emptySet(),
        "endsAt"
    )

    override fun fromJson(reader: JsonReader): CountdownScreenPayload {
        // Each JsonErrorCollector call returns the set to keep, so every result is reassigned
        // here.
        var errors = emptySet<String>()
        reader.beginObject()
        var duration: Int? = null
        var endsAt: Instant? = null
        // A flag is set only when its key was present with null, so that key is not reported a
        // second time as missing.
        var durationSet = false
        var endsAtSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The value of an unknown key is skipped along with its name and never causes
                    // an error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("duration", "duration", reader, errors)
                        durationSet = true
                    } else {
                        duration = value
                    }
                }
                1 -> {
                    val value = instantAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("endsAt", "ends_at", reader, errors)
                        endsAtSet = true
                    } else {
                        endsAt = value
                    }
                }
            }
        }
        reader.endObject()
        // Required properties that were neither read nor reported as null
        if (((durationSet xor true) and (duration == null))) {
            errors = JsonErrorCollector.missingProperty("duration", "duration", reader, errors)
        }
        if (((endsAtSet xor true) and (endsAt == null))) {
            errors = JsonErrorCollector.missingProperty("endsAt", "ends_at", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        } else {
            // Reached only with an empty error set, so both locals are non-null.
            return CountdownScreenPayload(
                duration = duration!!,
                endsAt = endsAt!!
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CountdownScreenPayload?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("duration")
            intAdapter.toJson(writer, value.duration)
            writer.name("ends_at")
            instantAdapter.toJson(writer, value.endsAt)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(CountdownScreenPayload)"
}
