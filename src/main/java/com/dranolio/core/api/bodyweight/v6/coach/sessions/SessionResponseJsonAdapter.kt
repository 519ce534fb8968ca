/*
 * Maps SessionResponse to and from JSON by handing each of the three values to an adapter that
 * Moshi supplies for its type. fromJson gathers the nested objects into local variables. It checks
 * the two required ones after the object closes, then throws one JsonDataException or builds the
 * response. toJson writes all three keys in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

// JsonAdapter for SessionResponse.
//
//   * `session` and `metadata` are required; null or missing values are collected
//     and reported together in one JsonDataException.
//   * `legacy_metadata` is nullable and may be JSON `null` or absent.
//   * Unknown keys are skipped.
class SessionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SessionResponse>() {

    /**
     * The order sets the selectName indices: 0 is session, 1 is metadata and 2 is legacy_metadata.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "session",
        "metadata",
        "legacy_metadata",
    )

    private val sessionAdapter: JsonAdapter<Session> = moshi.adapter(
        Session::class.java,
        emptySet(),
        "session"
    )

    private val sessionMetadataAdapter: JsonAdapter<SessionMetadata> = moshi.adapter(
        SessionMetadata::class.java,
        emptySet(),
        "metadata"
    )

    /**
     * Its result goes into legacyMetadata as is, so a null from this adapter leaves the optional
     * field null.
     */
    private val nullableLegacySessionMetadataAdapter: JsonAdapter<LegacySessionMetadata?> = moshi.adapter(
        LegacySessionMetadata::class.java,
        emptySet(),
        "legacyMetadata"
    )

    override fun fromJson(reader: JsonReader): SessionResponse {
        var errors: Set<String> = emptySet()
        var session: Session? = null
        // Each WasNull flag marks a key that was present but decoded to null, so the missing
        // checks after endObject skip it and the null is reported only once.
        var sessionWasNull = false
        var metadata: SessionMetadata? = null
        var metadataWasNull = false
        var legacyMetadata: LegacySessionMetadata? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An exception thrown inside a nested adapter leaves this loop at once, so its
                    // message is not merged with the ones collected here.
                    val value = sessionAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("session", "session", reader, errors)
                        sessionWasNull = true
                    } else {
                        session = value
                    }
                }
                1 -> {
                    val value = sessionMetadataAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("metadata", "metadata", reader, errors)
                        metadataWasNull = true
                    } else {
                        metadata = value
                    }
                }
                2 -> {
                    legacyMetadata = nullableLegacySessionMetadataAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        if (session == null && !sessionWasNull) {
            errors = JsonErrorCollector.missingProperty("session", "session", reader, errors)
        }
        if (metadata == null && !metadataWasNull) {
            // Example: a body with a session but no metadata key leaves metadata null and
            // metadataWasNull false, so this adds one missing-property message and the throw below
            // fires.
            errors = JsonErrorCollector.missingProperty("metadata", "metadata", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // The !! calls rely on the checks above having put an error in the set for every required
        // value that was never read.
        return SessionResponse(
            session = session!!,
            metadata = metadata!!,
            legacyMetadata = legacyMetadata
        )
    }

    override fun toJson(writer: JsonWriter, value: SessionResponse?) {
        if (value == null) throw KotlinNullPointerException(
            "value was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("session"); sessionAdapter.toJson(writer, value.session)
        writer.name("metadata"); sessionMetadataAdapter.toJson(writer, value.metadata)
        // legacy_metadata is written even when null; whether it then appears depends on the
        // writer's serializeNulls setting.
        writer.name("legacy_metadata"); nullableLegacySessionMetadataAdapter.toJson(writer, value.legacyMetadata)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SessionResponse)"
}
