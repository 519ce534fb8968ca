/*
 * Converts MatchResponse to and from JSON. Its match and current_competitor keys are delegated to
 * child adapters taken from Moshi. Reading records which key held null, and after the object ends
 * it adds missing-key errors only for keys that were absent. All problems are thrown together as
 * one JsonDataException. Writing emits both keys in a fixed order and rejects a null value.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class MatchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MatchResponse>() {
    /**
     * Index 0 selects match and index 1 selects current_competitor. The when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("match", "current_competitor")

    private val matchAdapter: JsonAdapter<Match> = moshi.adapter(Match::class.java, emptySet(),
            "match")

    private val currentCompetitorAdapter: JsonAdapter<CurrentCompetitor> =
            moshi.adapter(CurrentCompetitor::class.java, emptySet(), "currentCompetitor")

    override fun fromJson(reader: JsonReader): MatchResponse {
        // Problems are collected over the whole object and reported together at the end.
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var match: Match? = null
        var currentCompetitor: CurrentCompetitor? = null
        var matchWasNull = false
        var currentCompetitorWasNull = false
        // Unknown keys are skipped. A repeated key overwrites its earlier value but keeps any
        // earlier null error.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = matchAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("match", "match", reader, errors)
                        matchWasNull = true
                    } else {
                        match = value
                    }
                }
                1 -> {
                    val value = currentCompetitorAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("currentCompetitor", "current_competitor",
                                reader, errors)
                        currentCompetitorWasNull = true
                    } else {
                        currentCompetitor = value
                    }
                }
                -1 -> {
                    // An unmatched name is not consumed by selectName, so it is skipped explicitly
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"match": null} gives one null error for match and one missing error for
        // current_competitor. That makes two entries, and match is not also called missing.
        if (!matchWasNull && match == null) {
            errors = JsonErrorCollector.missingProperty("match", "match", reader, errors)
        }
        if (!currentCompetitorWasNull && currentCompetitor == null) {
            errors = JsonErrorCollector.missingProperty("currentCompetitor", "current_competitor", reader,
                    errors)
        }
        // An empty set means both fields were read as non-null, which the assertions below depend
        // on.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return MatchResponse(
            match = match!!,
            currentCompetitor = currentCompetitor!!
        )
    }

    override fun toJson(writer: JsonWriter, value: MatchResponse?) {
        // Nullable output requires wrapping this adapter with nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("match")
        matchAdapter.toJson(writer, value.match)
        writer.name("current_competitor")
        currentCompetitorAdapter.toJson(writer, value.currentCompetitor)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("MatchResponse").append(')') }
}
