/*
 * Converts ImageUrls to and from a JSON object whose "small" and "large" keys must both be
 * non-null strings. fromJson accepts the keys in any order and ignores unknown ones. After the
 * object closes, it reports each field that was null or absent and throws one JsonDataException
 * with all messages joined by newlines. toJson writes small then large and rejects a null
 * ImageUrls.
 */
package com.dranolio.core.api.arena.v1.profile

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ImageUrlsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ImageUrls>() {
    /**
     * Index 0 is small and index 1 is large; the when branches in fromJson rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("small", "large")

    /**
     * One string adapter serves both fields, so large is read through the same instance created
     * for small.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "small"
    )

    override fun fromJson(reader: JsonReader): ImageUrls {
        // Errors are collected and reported together once the whole object has been read.
        var errors: Set<String> = emptySet()
        var small: String? = null
        var smallNullReported = false
        var large: String? = null
        var largeNullReported = false

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped along with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    // The null is reported here and flagged, so the missing-property check after
                    // the loop does not repeat it for the same key.
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("small", "small", reader, errors)
                        smallNullReported = true
                    } else {
                        small = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("large", "large", reader, errors)
                        largeNullReported = true
                    } else {
                        large = value
                    }
                }
            }
        }
        reader.endObject()
        // For {"small":"a"} only large is reported, as missing. For {"small":null} small is
        // reported once, as an unexpected null, and large as missing.
        if (!smallNullReported && small == null) {
            errors = JsonErrorCollector.missingProperty("small", "small", reader, errors)
        }
        if (large == null && !largeNullReported) {
            errors = JsonErrorCollector.missingProperty("large", "large", reader, errors)
        }
        // Throwing before construction keeps the casts below from ever seeing null.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return ImageUrls(
                small = small as String,
                large = large as String
        )
    }

    override fun toJson(writer: JsonWriter, value_: ImageUrls?) {
        if (value_ == null) {
            throw KotlinNullPointerException(
                    "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("small")
        stringAdapter.toJson(writer, value_.small)
        writer.name("large")
        stringAdapter.toJson(writer, value_.large)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ImageUrls)"
}
