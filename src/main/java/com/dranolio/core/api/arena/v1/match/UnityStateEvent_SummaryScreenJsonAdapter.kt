/*
 * Converts the SummaryScreen state event between JSON and Kotlin, expecting an object whose only
 * recognized key is "payload", with its value going through Moshi's SummaryScreenPayload adapter.
 * Errors are gathered during the single pass over the object. They are raised together as one
 * JsonDataException once the closing brace has been consumed. Writing emits the same one-key
 * object.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UnityStateEvent_SummaryScreenJsonAdapter(moshi: Moshi) :
    JsonAdapter<UnityStateEvent.SummaryScreen>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("payload")

    private val summaryScreenPayloadAdapter: JsonAdapter<SummaryScreenPayload> =
        moshi.adapter(SummaryScreenPayload::class.java, emptySet(), "payload")

    override fun fromJson(reader: JsonReader): UnityStateEvent.SummaryScreen {
        var summaryScreenPayload: SummaryScreenPayload? = null
        var payloadWasNull = false

        // Every problem found is collected so that all of them are reported together
        var missingProperty: Set<String> = emptySet()

        reader.beginObject()

        while (reader.hasNext()) {
            // Options holds one name, so the only results are 0 for "payload" and -1 for
            // everything else.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val payload = summaryScreenPayloadAdapter.fromJson(reader)
                    if (payload == null) {
                        missingProperty = JsonErrorCollector.unexpectedNull("payload", "payload", reader, missingProperty)
                        payloadWasNull = true
                    } else {
                        summaryScreenPayload = payload
                    }
                }
            }
        }

        reader.endObject()

        missingProperty =
            if (summaryScreenPayload == null && !payloadWasNull) {
                JsonErrorCollector.missingProperty("payload", "payload", reader, missingProperty)
            } else {
                missingProperty
            }

        // Any collected entry aborts decoding before the event is constructed, so no partly filled
        // SummaryScreen is returned.
        if (missingProperty.size != 0) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }

        return UnityStateEvent.SummaryScreen(payload = summaryScreenPayload!!)
    }

    override fun toJson(writer: JsonWriter, value: UnityStateEvent.SummaryScreen?) {
        // Writing a null event throws instead of emitting JSON null.
        if (value == null) {
            throw KotlinNullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("payload")
        // The payload's JSON is written as the value of the "payload" name, nested inside this
        // object.
        summaryScreenPayloadAdapter.toJson(writer, value.payload)

        writer.endObject()
    }

    /**
     * Identifies the adapter by the event type it handles.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(")
        append("UnityStateEvent.SummaryScreen")
        append(')')
    }
}
