/*
 * Converts Game to and from JSON with Moshi, handing the slug value to a String adapter obtained
 * from Moshi. fromJson reads one object and keeps only the slug key. It gathers null-value and
 * missing-key problems through JsonErrorCollector and throws them together as one
 * JsonDataException. toJson writes the single slug key and refuses a null Game.
 */
package com.dranolio.core.api.arena.v1.home

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class GameJsonAdapter(moshi: Moshi) : JsonAdapter<Game>() {
    /**
     * selectName returns the index in this list, so 0 means slug and -1 means any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("slug")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "slug")

    public override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter")
        append('(')
        append("Game")
        append(')')
    }

    public override fun fromJson(reader: JsonReader): Game {
        // Problems are collected while reading and reported together at the end.
        var errors: Set<String> = emptySet()
        var slug: String? = null
        var slugIsNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("slug", "slug", reader, errors)
                        slugIsNull = true
                    } else {
                        slug = result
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
        // The null flag keeps an explicit {"slug": null} from being reported twice, because it
        // already got an unexpectedNull entry; only an absent key, as in {}, reaches
        // missingProperty.
        if (slug == null && !slugIsNull) {
            errors = JsonErrorCollector.missingProperty("slug", "slug", reader, errors)
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The cast relies on slug having been filled whenever no error was collected.
        return Game(
            slug = slug as String
            )
    }

    public override fun toJson(writer: JsonWriter, value: Game?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.endObject()
    }
}
