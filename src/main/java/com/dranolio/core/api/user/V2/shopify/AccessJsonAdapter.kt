/*
 * Reads and writes Access as a JSON object with one url key. fromJson ignores unknown keys and
 * throws JsonDataException when url is null or absent; otherwise it returns an Access. toJson
 * rejects a null Access and writes {"url": ...}.
 */
package com.dranolio.core.api.user.V2.shopify

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import kotlin.KotlinNullPointerException

public class AccessJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Access>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "url")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): Access {
        var _errors = emptySet<String>()
        reader.beginObject()
        var url: String? = null
        var _seenNull_url = false
        while (reader.hasNext()) {
            // selectName returns 0 for url and -1 for any other key; for -1, both the key's name
            // and its value are skipped.
            when (reader.selectName(options)) {
                0 -> {
                    val _v = stringAdapter.fromJson(reader)
                    if (_v == null) {
                        _errors = _errors + Util.unexpectedNull("url", "url", reader).message.orEmpty()
                        _seenNull_url = true
                    } else {
                        url = _v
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
        // The null flag keeps a url that is present but null from also being reported as missing,
        // so that case produces one message, not two.
        if (url == null && !_seenNull_url) {
            _errors = _errors + Util.missingProperty("url", "url", reader).message.orEmpty()
        }
        if (_errors.isNotEmpty()) {
            throw JsonDataException(_errors.joinToString("\n"))
        }
        // This is reached only with url set, because a null or an absent url has already thrown
        // above.
        return Access(
            url = url!!
        )
    }

    override fun toJson(writer: JsonWriter, value: Access?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Access)"
}
