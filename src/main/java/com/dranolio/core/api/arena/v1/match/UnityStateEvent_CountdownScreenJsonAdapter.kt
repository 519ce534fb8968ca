/*
 * Reads and writes the countdown-screen event, a JSON object whose only recognised key is
 * "payload", and hands the payload body to the CountdownScreenPayload adapter obtained from Moshi.
 * fromJson records a null payload or a missing key in an error set and throws once after the
 * object closes; toJson refuses a null event and writes just the payload key.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UnityStateEvent_CountdownScreenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnityStateEvent.CountdownScreen>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payload")

    private val countdownScreenPayloadAdapter: JsonAdapter<CountdownScreenPayload?> =
        moshi.adapter(CountdownScreenPayload::class.java, emptySet(), "payload")

    public override fun fromJson(reader: JsonReader): UnityStateEvent.CountdownScreen {
        var _errorCollector = emptySet<String>()
        reader.beginObject()
        var payload: CountdownScreenPayload? = null
        var payloadSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    var _value = countdownScreenPayloadAdapter.fromJson(reader)
                    if (_value == null) {
                        // Marks the key as seen, so the check after the loop does not add a second
                        // error for it.
                        payloadSet = true
                        _errorCollector = JsonErrorCollector.unexpectedNull("payload", "payload", reader,
                            _errorCollector)
                    } else {
                        payload = _value
                    }
                }
                -1 -> {
                    // Unknown keys, including the "type" label that the polymorphic
                    // UnityStateEvent adapter leaves in place, are skipped rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} reports payload as missing, while {"payload": null} reports only the null;
        // either case throws before the constructor is reached.
        if (!payloadSet && payload == null) {
            _errorCollector = JsonErrorCollector.missingProperty("payload", "payload", reader, _errorCollector)
        }
        if (_errorCollector.isNotEmpty()) {
            throw JsonDataException(_errorCollector.joinToString("\n"))
        }
        return UnityStateEvent.CountdownScreen(payload!!)
    }

    public override fun toJson(writer: JsonWriter, value: UnityStateEvent.CountdownScreen?): Unit {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        countdownScreenPayloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }

    public override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("UnityStateEvent.CountdownScreen").append(')')
    }
}
