/*
 * Serializes the RestScreen state event to and from a JSON object with the single required key
 * "payload", passing that value to Moshi's RestScreenPayload adapter. On reading, keys are matched
 * against one option, and a repeated "payload" key overwrites the earlier non-null value. Any null
 * or absent payload ends in a JsonDataException whose message joins the collected lines with
 * newlines.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UnityStateEvent_RestScreenJsonAdapter(moshi: Moshi) :
    JsonAdapter<UnityStateEvent.RestScreen>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payload")

    private val restScreenPayloadAdapter: JsonAdapter<RestScreenPayload> =
        moshi.adapter(RestScreenPayload::class.java, emptySet(), "payload")

    override fun fromJson(reader: JsonReader): UnityStateEvent.RestScreen {
        var restScreenPayload: RestScreenPayload? = null
        var payloadWasNull = false

        // Every problem found is collected so that all of them are reported together
        var missingProperty: Set<String> = emptySet()

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null result, as for a JSON null value, is recorded rather than thrown at
                    // once, so the rest of the object is still consumed.
                    val payload = restScreenPayloadAdapter.fromJson(reader)
                    if (payload == null) {
                        missingProperty = JsonErrorCollector.unexpectedNull("payload", "payload", reader, missingProperty)
                        payloadWasNull = true
                    } else {
                        restScreenPayload = payload
                    }
                }
            }
        }

        reader.endObject()

        // Runs after endObject so every key has been seen; e.g. {"other": 1} leaves
        // restScreenPayload null and payloadWasNull false, so "payload" is reported as missing.
        missingProperty =
            if (restScreenPayload == null && !payloadWasNull) {
                JsonErrorCollector.missingProperty("payload", "payload", reader, missingProperty)
            } else {
                missingProperty
            }

        if (missingProperty.size != 0) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }

        return UnityStateEvent.RestScreen(payload = restScreenPayload!!)
    }

    override fun toJson(writer: JsonWriter, value: UnityStateEvent.RestScreen?) {
        // Only non-null events can be written; a nullable slot needs the nullSafe() wrapper the
        // message names.
        if (value == null) {
            throw KotlinNullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("payload")
        restScreenPayloadAdapter.toJson(writer, value.payload)

        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("UnityStateEvent.RestScreen")
        append(')')
    }
}
