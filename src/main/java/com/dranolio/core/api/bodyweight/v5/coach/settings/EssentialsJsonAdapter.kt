/*
 * Converts between JSON objects and Essentials with Moshi's streaming reader and writer. fromJson
 * matches each key against a fixed Options table and reads every field through one shared String
 * adapter. A null or absent field does not fail at once: it is recorded through
 * JsonErrorCollector. Once the object is closed, either one JsonDataException covers every problem
 * or the Essentials is built. toJson writes the same four keys back in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class EssentialsJsonAdapter(moshi: Moshi): JsonAdapter<Essentials>() {
    /**
     * selectName returns positions in this list, so 0 is title through 3 for cta; reordering it
     * without reordering the when branches would put values in the wrong fields.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("title", "subtitle", "url", "cta")

    /**
     * All four properties are String, so this one adapter serves every field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    public override fun fromJson(reader: JsonReader): Essentials {
        var title: String? = null
        var subtitle: String? = null
        var url: String? = null
        var cta: String? = null
        // These flags mark a key that was present but null, so the missing-property check after
        // the loop does not report that field a second time.
        var titleSet = false
        var subtitleSet = false
        var urlSet = false
        var ctaSet = false
        reader.beginObject()

        // Errors are collected and reported together after the whole object was read
        var errors: Set<String> = emptySet()
        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed, both name and value, so extra keys in the input
                    // are ignored without error.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        // A repeated key overwrites an earlier value, but a null arriving after a
                        // string keeps the earlier string and still records an error.
                        errors = JsonErrorCollector.unexpectedNull("title",
                            "title",
                            reader, errors)
                        titleSet = true
                    } else {
                        title = _value
                    }
                }
                1 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        errors = JsonErrorCollector.unexpectedNull("subtitle",
                            "subtitle",
                            reader, errors)
                        subtitleSet = true
                    } else {
                        subtitle = _value
                    }
                }
                2 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        errors = JsonErrorCollector.unexpectedNull("url",
                            "url",
                            reader, errors)
                        urlSet = true
                    } else {
                        url = _value
                    }
                }
                3 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        errors = JsonErrorCollector.unexpectedNull("cta",
                            "cta",
                            reader, errors)
                        ctaSet = true
                    } else {
                        cta = _value
                    }
                }
            }
        }
        reader.endObject()
        // These checks run only after endObject, so every key has been seen; for example
        // {"title":"A"} makes three missingProperty calls, for subtitle, url and cta.
        if (title == null && !titleSet) {
            errors = JsonErrorCollector.missingProperty("title",
                "title",
                reader, errors)
        }
        if (subtitle == null && !subtitleSet) {
            errors = JsonErrorCollector.missingProperty("subtitle",
                "subtitle",
                reader, errors)
        }
        if (url == null && !urlSet) {
            errors = JsonErrorCollector.missingProperty("url",
                "url",
                reader, errors)
        }
        if (cta == null && !ctaSet) {
            errors = JsonErrorCollector.missingProperty("cta",
                "cta",
                reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The non-null assertions depend on every null or absent field having left an entry in
        // errors and so having stopped at the throw above.
        return Essentials(
            title = title!!,
            subtitle = subtitle!!,
            url = url!!,
            cta = cta!!
        )
    }

    public override fun toJson(writer: JsonWriter, value: Essentials?) {
        if (value == null) {
            // A null value is rejected here; Moshi's nullSafe() wrapper handles null before this
            // method is called.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys match the names the reader expects, so fromJson can read this output back.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("cta")
        stringAdapter.toJson(writer, value.cta)
        writer.endObject()
    }

    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("Essentials").append(')')
    }
}
