/*
 * Reads and writes PlayAgainRequest as a JSON object whose only known key is match_id, using a
 * String adapter from the supplied Moshi instance. fromJson skips unknown keys and throws one
 * JsonDataException if match_id was null or absent. toJson writes just that key and rejects a null
 * value.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class PlayAgainRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlayAgainRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("match_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "matchId")

    public override fun fromJson(reader: JsonReader): PlayAgainRequest {
        // Every null or missing property is collected before failing
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var matchId: String? = null
        // Set when match_id arrives as JSON null, so the check after the loop does not add a
        // second, missing-property error for the same key.
        var matchIdWasNull = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // matchId
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("matchId", "match_id", reader, errors)
                        matchIdWasNull = true
                    } else {
                        matchId = result
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} leaves matchId null without the flag, so a missing-property error is added,
        // while {"match_id": null} carries only the unexpected-null error from the loop.
        if (!matchIdWasNull && matchId == null) {
            errors = JsonErrorCollector.missingProperty("matchId", "match_id", reader, errors)
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Safe to assert, because a null matchId always adds an error and triggers the throw
        // above.
        return PlayAgainRequest(matchId!!)
    }

    public override fun toJson(writer: JsonWriter, value_: PlayAgainRequest?): Unit {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("match_id")
        stringAdapter.toJson(writer, value_.matchId)
        writer.endObject()
    }

    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PlayAgainRequest").append(')')
    }
}
