/*
 * Reads and writes QuickAdaptOptions.QuickAdaptOnOffOption as a JSON object whose keys slug, name
 * and selected are all required. fromJson makes one pass over the object and keeps each value in a
 * local nullable variable. Every null or absent key goes to JsonErrorCollector, which returns the
 * updated set of problems. Only after endObject does it either throw a single JsonDataException
 * listing that set or build the value. toJson writes the same three keys in the same order through
 * the adapters obtained from Moshi at construction.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class QuickAdaptOptions_QuickAdaptOnOffOptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuickAdaptOptions.QuickAdaptOnOffOption>() {
    /**
     * selectName gives a key's position in this list, so indexes 0 to 2 must stay aligned with the
     * when branches in fromJson; an unlisted key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("slug", "name", "selected")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "slug")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "selected")

    override fun fromJson(reader: JsonReader): QuickAdaptOptions.QuickAdaptOnOffOption {
        var slug: String? = null
        var name: String? = null
        var selected: Boolean? = null
        // A _set flag means the key was present with a null value, so the absence checks after
        // endObject skip it and it is reported once, not also as missing; for
        // {"slug":null,"name":"a","selected":true} only slug_set turns true.
        var slug_set = false
        var name_set = false
        var selected_set = false

        var missingProperty: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val slug_ = stringAdapter.fromJson(reader)
                    if (slug_ == null) {
                        missingProperty = JsonErrorCollector.unexpectedNull("slug", "slug", reader, missingProperty)
                        slug_set = true
                    } else {
                        slug = slug_
                    }
                }
                1 -> {
                    val name_ = stringAdapter.fromJson(reader)
                    if (name_ == null) {
                        missingProperty = JsonErrorCollector.unexpectedNull("name", "name", reader, missingProperty)
                        name_set = true
                    } else {
                        name = name_
                    }
                }
                2 -> {
                    val selected_ = booleanAdapter.fromJson(reader)
                    if (selected_ == null) {
                        missingProperty = JsonErrorCollector.unexpectedNull("selected", "selected", reader, missingProperty)
                        selected_set = true
                    } else {
                        selected = selected_
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name must be skipped before the value; skipValue also consumes a nested
                    // object or array whole, so parsing resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

            if (!slug_set && slug == null) {
                missingProperty = JsonErrorCollector.missingProperty("slug", "slug", reader, missingProperty)
            }
            if (!name_set && name == null) {
                missingProperty = JsonErrorCollector.missingProperty("name", "name", reader, missingProperty)
            }
            if (selected == null && !selected_set) {
                missingProperty = JsonErrorCollector.missingProperty("selected", "selected", reader, missingProperty)
            }

        // Problems are gathered rather than thrown one by one, so a payload lacking both name and
        // selected yields one exception whose message joins the collected entries with newlines.
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }

            return QuickAdaptOptions.QuickAdaptOnOffOption(
                slug = slug!!,
                name = name!!,
                selected = selected!!
            )

    }

    override fun toJson(writer: JsonWriter, value_: QuickAdaptOptions.QuickAdaptOnOffOption?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value_.slug)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("selected")
        booleanAdapter.toJson(writer, value_.selected)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(QuickAdaptOptions.QuickAdaptOnOffOption)"
}
