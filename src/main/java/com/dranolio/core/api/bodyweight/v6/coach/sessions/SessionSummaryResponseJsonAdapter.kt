/*
 * Reads and writes SessionSummaryResponse as a one-key JSON object, handing the summary value to a
 * Moshi-supplied Summary adapter. fromJson skips every other key. After the object closes, it
 * decides between the unexpected-null and missing-property messages and throws if either was
 * recorded.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

// JsonAdapter for SessionSummaryResponse. The required `summary` property is reported
// through a JsonDataException when it is null or missing.
class SessionSummaryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SessionSummaryResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("summary")

    private val summaryAdapter: JsonAdapter<Summary> = moshi.adapter(
        Summary::class.java,
        emptySet(),
        "summary"
    )

    override fun fromJson(reader: JsonReader): SessionSummaryResponse {
        var errors: Set<String> = emptySet()
        var summary: Summary? = null
        // Set when summary is present as null, so the missing check after endObject does not
        // report the same key a second time.
        var summaryWasNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unknown name unread, so both the name and its value are
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = summaryAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("summary", "summary", reader, errors)
                        summaryWasNull = true
                    } else {
                        summary = value
                    }
                }
            }
        }
        reader.endObject()

        if (summary == null && !summaryWasNull) {
            errors = JsonErrorCollector.missingProperty("summary", "summary", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // The !! relies on an error having been recorded whenever no summary was read.
        return SessionSummaryResponse(
            summary = summary!!
        )
    }

    override fun toJson(writer: JsonWriter, value: SessionSummaryResponse?) {
        // Rejects a null argument; callers holding a value that may be null must wrap this adapter
        // with nullSafe().
        if (value == null) throw KotlinNullPointerException(
            "value was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("summary"); summaryAdapter.toJson(writer, value.summary)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SessionSummaryResponse)"
}
