/*
 * Reads and writes CreateMatchRequest JSON, handing the match object to a CreateMatch adapter
 * resolved from Moshi when this adapter is built. fromJson keeps the value and a null flag in
 * locals and finishes the whole object first. It then turns absence into a missing-property error
 * and throws one JsonDataException if anything was recorded. toJson writes the match key and
 * delegates its value.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.dranolio.core.json.JsonErrorCollector

internal class CreateMatchRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateMatchRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("match")

    private val createMatchAdapter: JsonAdapter<CreateMatch> = moshi.adapter(CreateMatch::class.java,
        emptySet(), "match")

    public override fun fromJson(reader: JsonReader): CreateMatchRequest {
        // All problems are collected and reported together after the object has been read.
        var errors: Set<String> = emptySet()
        var _mutable_match: CreateMatch? = null
        var _invalidMatch: Boolean = false

        // Required properties that have a main constructor parameter: match.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for match and -1 for any other key; an unmatched key is left
            // unconsumed, so it is skipped below.
            when (reader.selectName(options)) {
                0 -> {
                    val fromJson = createMatchAdapter.fromJson(reader)
                    if (fromJson == null) {
                        errors = JsonErrorCollector.unexpectedNull("match", "match", reader, errors)
                        _invalidMatch = true
                    } else {
                        _mutable_match = fromJson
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
        // The flag keeps an explicit null from also being reported as missing, so {"match": null}
        // yields only the null error and not the missing one.
        if (!_invalidMatch && _mutable_match == null) {
            errors = JsonErrorCollector.missingProperty("match", "match", reader, errors)
        }
        if (errors.isNotEmpty()) {
            // Several messages are joined with newlines into a single exception message.
            throw JsonDataException(errors.joinToString("\n"))
        }

        return CreateMatchRequest(
            match = _mutable_match as CreateMatch
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CreateMatchRequest?): Unit {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("match")
        createMatchAdapter.toJson(writer, value_.match)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the adapted type; 45 is only the builder's initial capacity.
     */
    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter").append('(').append("CreateMatchRequest").append(')')
    }
}
