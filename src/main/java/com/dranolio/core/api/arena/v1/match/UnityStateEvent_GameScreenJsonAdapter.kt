/*
 * Converts the game-screen event to and from a JSON object carrying a single "payload" key, with
 * the payload itself handled by Moshi's GameScreenPayload adapter. Reading keeps one local and a
 * flag, reports a JSON null or an absent key through JsonErrorCollector, and throws a
 * JsonDataException with the joined messages once the object is closed; writing wraps the payload
 * back under the same key.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UnityStateEvent_GameScreenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnityStateEvent.GameScreen>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payload")

    private val gameScreenPayloadAdapter: JsonAdapter<GameScreenPayload?> =
        moshi.adapter(GameScreenPayload::class.java, emptySet(), "payload")

    public override fun fromJson(reader: JsonReader): UnityStateEvent.GameScreen {
        var _errorCollector = emptySet<String>()
        reader.beginObject()
        var payload: GameScreenPayload? = null
        var payloadSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    var _value = gameScreenPayloadAdapter.fromJson(reader)
                    if (_value == null) {
                        payloadSet = true
                        _errorCollector = JsonErrorCollector.unexpectedNull("payload", "payload", reader,
                            _errorCollector)
                    } else {
                        payload = _value
                    }
                }
                -1 -> {
                    // Any other key, such as the "type" label that the polymorphic adapter leaves
                    // for this reader, is consumed along with its value so the loop can continue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!payloadSet && payload == null) {
            _errorCollector = JsonErrorCollector.missingProperty("payload", "payload", reader, _errorCollector)
        }
        // Thrown only after endObject, so the reader has already moved past this object even when
        // the event is rejected.
        if (_errorCollector.isNotEmpty()) {
            throw JsonDataException(_errorCollector.joinToString("\n"))
        }
        return UnityStateEvent.GameScreen(payload!!)
    }

    public override fun toJson(writer: JsonWriter, value: UnityStateEvent.GameScreen?): Unit {
        // Null events have to be handled by a nullSafe() wrapper around this adapter.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        gameScreenPayloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }

    public override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("UnityStateEvent.GameScreen").append(')')
    }
}
