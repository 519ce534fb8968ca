/*
 * Reads and writes the PreparationScreen state event as a JSON object with one required key,
 * "payload", whose value is handed to the adapter Moshi supplies for PreparationScreenPayload.
 * fromJson walks the object once and skips unknown keys. After the loop it turns a null or absent
 * payload into a JsonDataException built from the gathered messages. toJson writes the same single
 * key back.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UnityStateEvent_PreparationScreenJsonAdapter(moshi: Moshi) :
    JsonAdapter<UnityStateEvent.PreparationScreen>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("payload")

    /**
     * Looked up once when the adapter is built and reused for every read and write of the nested
     * value.
     */
    private val preparationScreenPayloadAdapter: JsonAdapter<PreparationScreenPayload> =
        moshi.adapter(PreparationScreenPayload::class.java, emptySet(), "payload")

    override fun fromJson(reader: JsonReader): UnityStateEvent.PreparationScreen {
        var preparationScreenPayload: PreparationScreenPayload? = null
        // Tells an explicit null apart from an absent key, so that {"payload": null} is reported
        // only through unexpectedNull and not a second time as missing.
        var payloadWasNull = false

        // Every problem found is collected so that all of them are reported together
        var missingProperty: Set<String> = emptySet()

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName gives -1 for any key other than "payload"; its name and whole
                    // value, nested objects included, are skipped so unknown fields are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val payload = preparationScreenPayloadAdapter.fromJson(reader)
                    if (payload == null) {
                        missingProperty = JsonErrorCollector.unexpectedNull("payload", "payload", reader, missingProperty)
                        payloadWasNull = true
                    } else {
                        preparationScreenPayload = payload
                    }
                }
            }
        }

        reader.endObject()

        missingProperty =
            if (preparationScreenPayload == null && !payloadWasNull) {
                JsonErrorCollector.missingProperty("payload", "payload", reader, missingProperty)
            } else {
                missingProperty
            }

        if (missingProperty.size != 0) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }

        return UnityStateEvent.PreparationScreen(payload = preparationScreenPayload!!)
    }

    override fun toJson(writer: JsonWriter, value: UnityStateEvent.PreparationScreen?) {
        if (value == null) {
            throw KotlinNullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("payload")
        preparationScreenPayloadAdapter.toJson(writer, value.payload)

        writer.endObject()
    }

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(")
        append("UnityStateEvent.PreparationScreen")
        append(')')
    }
}
