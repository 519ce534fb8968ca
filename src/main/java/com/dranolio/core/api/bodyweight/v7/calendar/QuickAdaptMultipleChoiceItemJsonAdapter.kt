/*
 * Converts QuickAdaptMultipleChoiceItem to and from a JSON object with string keys "slug" and
 * "name" and a boolean key "selected". fromJson walks the object once and sends each known name to
 * the string or boolean adapter by its index in options, ignoring all other names. Each field has
 * a nullable holder and a set-to-null flag, so after endObject the adapter can tell a key sent as
 * null from one never sent. It reports both kinds of problem in one JsonDataException. toJson
 * writes the three keys in the same order as options.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class QuickAdaptMultipleChoiceItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<QuickAdaptMultipleChoiceItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("slug", "name", "selected")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "slug")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "selected")

    override fun fromJson(reader: JsonReader): QuickAdaptMultipleChoiceItem {
        var errors: Set<String> = emptySet()

        reader.beginObject()
        var slug: String? = null
        var slugSetToNull = false
        var name: String? = null
        var nameSetToNull = false
        var selected: Boolean? = null
        var selectedSetToNull = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("slug", "slug", reader, errors)
                        // Flagging the null keeps the missing-slug check after endObject from
                        // firing too, so a null slug yields one error, not two.
                        slugSetToNull = true
                    } else {
                        slug = result
                    }
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("name", "name", reader, errors)
                        nameSetToNull = true
                    } else {
                        name = result
                    }
                }
                // A later duplicate key overwrites an earlier value, so {"selected": false,
                // "selected": true} ends with selected true.
                2 -> {
                    val result = booleanAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("selected", "selected", reader, errors)
                        selectedSetToNull = true
                    } else {
                        selected = result
                    }
                }
            }
        }
        reader.endObject()

        // These checks run even when errors already holds entries, so {"slug": null} gives three
        // lines: a null slug, a missing name and a missing selected.
        if (!slugSetToNull && slug == null) {
            errors = JsonErrorCollector.missingProperty("slug", "slug", reader, errors)
        }
        if (!nameSetToNull && name == null) {
            errors = JsonErrorCollector.missingProperty("name", "name", reader, errors)
        }
        if (selected == null && !selectedSetToNull) {
            errors = JsonErrorCollector.missingProperty("selected", "selected", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // An empty error set means all three holders are non-null here, so none of the casts can
        // fail.
        @Suppress("UNCHECKED_CAST")
        return QuickAdaptMultipleChoiceItem(slug as String, name as String, selected as Boolean)
    }

    override fun toJson(writer: JsonWriter, item: QuickAdaptMultipleChoiceItem?) {
        if (item == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, item.slug)
        writer.name("name")
        stringAdapter.toJson(writer, item.name)
        writer.name("selected")
        booleanAdapter.toJson(writer, item.selected)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(QuickAdaptMultipleChoiceItem)"
}
