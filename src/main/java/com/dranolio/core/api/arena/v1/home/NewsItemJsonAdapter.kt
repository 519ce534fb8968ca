/*
 * Converts NewsItem to and from JSON, reading id through Moshi's Int adapter and both text fields
 * through one shared String adapter. fromJson keeps the three recognised keys in nullable locals,
 * each with its own null flag, and skips other keys. It collects null-value and missing-key
 * messages through JsonErrorCollector. After the object closes it checks for absent keys and
 * throws one JsonDataException built from every message. toJson writes id, title and image_url in
 * that order and rejects a null item.
 */
package com.dranolio.core.api.arena.v1.home

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class NewsItemJsonAdapter(moshi: Moshi) : JsonAdapter<NewsItem>() {
    /**
     * Indices follow this order: id 0, title 1, image_url 2; selectName gives -1 for anything
     * else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "image_url")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "id")

    /**
     * Reused for both title and image_url; the field name passed here only labels Moshi's
     * messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    public override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter")
        append('(')
        append("NewsItem")
        append(')')
    }

    public override fun fromJson(reader: JsonReader): NewsItem {
        // Problems are collected while reading and reported together at the end.
        var errors: Set<String> = emptySet()
        var id: Int? = null
        var title: String? = null
        var imageUrl: String? = null
        var idIsNull = false
        var titleIsNull = false
        var imageUrlIsNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key replaces the earlier value; an error from an earlier null for that
            // key remains in errors.
            when (reader.selectName(options)) {
                0 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("id", "id", reader, errors)
                        idIsNull = true
                    } else {
                        id = result
                    }
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
                        titleIsNull = true
                    } else {
                        title = result
                    }
                }
                2 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        // The collector gets both imageUrl and image_url, the property name and
                        // the JSON name.
                        errors = JsonErrorCollector.unexpectedNull("imageUrl", "image_url", reader, errors)
                        imageUrlIsNull = true
                    } else {
                        imageUrl = result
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
        // For {"id": 7, "title": null}, the title already has its unexpectedNull entry and is
        // flagged, so only image_url is passed to missingProperty below.
        if (id == null && !idIsNull) {
            errors = JsonErrorCollector.missingProperty("id", "id", reader, errors)
        }
        if (title == null && !titleIsNull) {
            errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
        }
        if (imageUrl == null && !imageUrlIsNull) {
            errors = JsonErrorCollector.missingProperty("imageUrl", "image_url", reader, errors)
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The casts depend on all three values being set whenever errors stayed empty.
        return NewsItem(
            id = id as Int,
            title = title as String,
            imageUrl = imageUrl as String
            )
    }

    public override fun toJson(writer: JsonWriter, value: NewsItem?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("image_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }
}
