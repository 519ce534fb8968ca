/*
 * Converts RestScreenPayload to and from a JSON object with round_index and block_index integers
 * and an ends_at Instant. Reading records a message for each explicit null and, once the object
 * ends, for each field never seen. It then throws one JsonDataException that lists them, or builds
 * the payload. Writing emits the three keys in a fixed order through the same two adapters.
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

public class RestScreenPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<RestScreenPayload>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "round_index", 
            "block_index", 
            "ends_at")

    /**
     * One Int adapter serves both round_index and block_index.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "roundIndex")

    /**
     * Moshi has no built-in Instant adapter, so the Moshi passed in must have one registered or
     * this lookup fails when the adapter is constructed. The JSON form of ends_at is whatever that
     * adapter reads and writes.
     */
    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(), "endsAt")

    public override fun fromJson(reader: JsonReader): RestScreenPayload {
        var _errorBuilder: Set<String> = emptySet()

        var roundIndex: Int? = null
        // Set false only on an explicit null, which keeps that field from being reported a second
        // time as missing below.
        var roundIndexPresent = true
        var blockIndex: Int? = null
        var blockIndexPresent = true
        var endsAt: Instant? = null
        var endsAtPresent = true

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val roundIndexValue = intAdapter.fromJson(reader)
                    if (roundIndexValue == null) {
                        roundIndexPresent = false
                        _errorBuilder = JsonErrorCollector.unexpectedNull("roundIndex", "round_index", reader, _errorBuilder)
                    } else {
                        roundIndex = roundIndexValue
                    }
                }
                1 -> {
                    val blockIndexValue = intAdapter.fromJson(reader)
                    if (blockIndexValue == null) {
                        blockIndexPresent = false
                        _errorBuilder = JsonErrorCollector.unexpectedNull("blockIndex", "block_index", reader, _errorBuilder)
                    } else {
                        blockIndex = blockIndexValue
                    }
                }
                2 -> {
                    // An exception the Instant adapter throws for a malformed value escapes here
                    // at once, ahead of any collected messages.
                    val endsAtValue = instantAdapter.fromJson(reader)
                    if (endsAtValue == null) {
                        endsAtPresent = false
                        _errorBuilder = JsonErrorCollector.unexpectedNull("endsAt", "ends_at", reader, _errorBuilder)
                    } else {
                        endsAt = endsAtValue
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume an unmatched name, hence skipName and then
                    // skipValue.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"round_index":2,"ends_at":null} ends with two messages, an unexpected null
        // for ends_at and a missing block_index, so no payload is built.
        if (roundIndex == null && roundIndexPresent) {
            _errorBuilder = JsonErrorCollector.missingProperty("roundIndex", "round_index", reader, _errorBuilder)
        }
        if (blockIndex == null && blockIndexPresent) {
            _errorBuilder = JsonErrorCollector.missingProperty("blockIndex", "block_index", reader, _errorBuilder)
        }
        if (endsAt == null && endsAtPresent) {
            _errorBuilder = JsonErrorCollector.missingProperty("endsAt", "ends_at", reader, _errorBuilder)
        }

        if (_errorBuilder.size != 0) {
            // All collected messages go into one exception, newline-joined in the set's iteration
            // order.
            throw JsonDataException(_errorBuilder.joinToString("\n"))
        }
        return RestScreenPayload(
                roundIndex = roundIndex!!,
                blockIndex = blockIndex!!,
                endsAt = endsAt!!
            )
    }

    public override fun toJson(writer: JsonWriter, value_: RestScreenPayload?) {
        // Null values are refused; use nullSafe() to write JSON null.
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("round_index")
        intAdapter.toJson(writer, value_.roundIndex)
        writer.name("block_index")
        intAdapter.toJson(writer, value_.blockIndex)
        writer.name("ends_at")
        instantAdapter.toJson(writer, value_.endsAt)
        writer.endObject()
    }

    public override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("RestScreenPayload").append(')')
        }
}
