/*
 * Converts QuickAdaptMultipleChoiceOption to and from a JSON object using one Moshi adapter per
 * field type. fromJson reads keys in any order into nullable locals and records whether each
 * required key appeared. It then gathers every null or missing-field problem through
 * JsonErrorCollector and throws them together as one JsonDataException. A bitmask tracks whether
 * the optional limit appeared, which decides between passing it and letting the constructor
 * default apply. toJson writes all eight properties in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.KotlinNullPointerException

public class QuickAdaptOptions_QuickAdaptMultipleChoiceOptionJsonAdapter(moshi: Moshi) :
        JsonAdapter<QuickAdaptOptions.QuickAdaptMultipleChoiceOption>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches 0
     * through 7 must keep this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("slug",
            "name", "selected", "title", "subtitle", "cta", "items", "limit")

    /**
     * One string adapter serves slug, name, title, subtitle and cta; the trailing "slug" argument
     * is only the field name Moshi uses when reporting lookup problems.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "slug")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "selected")

    /**
     * Requests the adapter for a Java List of QuickAdaptMultipleChoiceItem, which matches the
     * Kotlin List property type.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<QuickAdaptMultipleChoiceItem>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            QuickAdaptMultipleChoiceItem::class.java), emptySet(), "items")

    private val nullableQuickAdaptMultipleChoiceLimitAdapter:
            JsonAdapter<QuickAdaptMultipleChoiceLimit?> =
            moshi.adapter(QuickAdaptMultipleChoiceLimit::class.java, emptySet(),
            "limit")

    public override fun fromJson(reader: JsonReader): QuickAdaptOptions.QuickAdaptMultipleChoiceOption? {
        // Errors are collected and reported together after the whole object was read
        var errors: Set<String> = emptySet()
        var slug: String? = null
        var name: String? = null
        var selected: Boolean? = null
        var title: String? = null
        var subtitle: String? = null
        var cta: String? = null
        var items: List<QuickAdaptMultipleChoiceItem>? = null
        var limit: QuickAdaptMultipleChoiceLimit? = null
        reader.beginObject()
        // Starts with all bits set; only bit 7 (0x80), belonging to limit, is ever cleared.
        var mask0 = -1
        // Each isSet flag turns true as soon as its key is seen, even with a null value, so a null
        // is reported once as unexpected and not again as missing.
        var slug_isSet = false
        var name_isSet = false
        var selected_isSet = false
        var title_isSet = false
        var subtitle_isSet = false
        var cta_isSet = false
        var items_isSet = false
        // Loops until every name/value pair of the object is consumed; keys outside options are
        // skipped, so extra properties cause no error.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null yields null here and adds an error while leaving slug
                    // unassigned; a repeated key simply overwrites the earlier value.
                    val read = this.stringAdapter.fromJson(reader)
                    if (read == null) {
                        errors = JsonErrorCollector.unexpectedNull("slug", "slug", reader, errors)
                    } else {
                        slug = read
                    }

                    slug_isSet = true
                }
                1 -> {
                    val read = this.stringAdapter.fromJson(reader)
                    if (read == null) {
                        errors = JsonErrorCollector.unexpectedNull("name", "name", reader, errors)
                    } else {
                        name = read
                    }

                    name_isSet = true
                }
                2 -> {
                    val read = this.booleanAdapter.fromJson(reader)
                    if (read == null) {
                        errors = JsonErrorCollector.unexpectedNull("selected", "selected", reader, errors)
                    } else {
                        selected = read
                    }

                    selected_isSet = true
                }
                3 -> {
                    val read = this.stringAdapter.fromJson(reader)
                    if (read == null) {
                        errors = JsonErrorCollector.unexpectedNull("title", "title", reader, errors)
                    } else {
                        title = read
                    }

                    title_isSet = true
                }
                4 -> {
                    val read = this.stringAdapter.fromJson(reader)
                    if (read == null) {
                        errors = JsonErrorCollector.unexpectedNull("subtitle", "subtitle", reader, errors)
                    } else {
                        subtitle = read
                    }

                    subtitle_isSet = true
                }
                5 -> {
                    val read = this.stringAdapter.fromJson(reader)
                    if (read == null) {
                        errors = JsonErrorCollector.unexpectedNull("cta", "cta", reader, errors)
                    } else {
                        cta = read
                    }

                    cta_isSet = true
                }
                6 -> {
                    // As with the string fields, a JSON null for items is recorded as an error
                    // rather than stored.
                    val read = this.listOfNullableEAdapter.fromJson(reader)
                    if (read == null) {
                        errors = JsonErrorCollector.unexpectedNull("items", "items", reader, errors)
                    } else {
                        items = read
                    }

                    items_isSet = true
                }
                7 -> {
                    // limit accepts an explicit null without any error, since the property is
                    // nullable.
                    limit = this.nullableQuickAdaptMultipleChoiceLimitAdapter.fromJson(reader)
                    // mask0 clears the bit of each defaulted parameter that was read
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }

        // Consumes the closing brace before any validation, so the reader is past this object even
        // when an exception follows.
        reader.endObject()
        // Example: an object with no slug key leaves slug_isSet false and slug null, adding a
        // missing-property error; {"slug": null} sets the flag and skips this check.
        if (!slug_isSet && slug == null) {
            errors = JsonErrorCollector.missingProperty("slug", "slug", reader, errors)
        }
        if (!name_isSet && name == null) {
            errors = JsonErrorCollector.missingProperty("name", "name", reader, errors)
        }
        if (!selected_isSet && selected == null) {
            errors = JsonErrorCollector.missingProperty("selected", "selected", reader, errors)
        }
        if (!title_isSet && title == null) {
            errors = JsonErrorCollector.missingProperty("title", "title", reader, errors)
        }
        if (!subtitle_isSet && subtitle == null) {
            errors = JsonErrorCollector.missingProperty("subtitle", "subtitle", reader, errors)
        }
        if (!cta_isSet && cta == null) {
            errors = JsonErrorCollector.missingProperty("cta", "cta", reader, errors)
        }
        if (!items_isSet && items == null) {
            errors = JsonErrorCollector.missingProperty("items", "items", reader, errors)
        }
        // Any problem, for example a null title plus a missing cta, produces a single exception
        // whose message lists each collected error on its own line.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Example: reading limit turns mask0 from -1 into -1 and 0x80.inv(), which equals
        // 0x80.inv(), so this branch runs even for "limit": null; without the key mask0 stays -1.
        if (mask0 == 0x80.inv()) {
            // limit was read, pass it explicitly
            return QuickAdaptOptions.QuickAdaptMultipleChoiceOption(slug as String, name as
                    String, selected as Boolean, title as String, subtitle as String, cta as
                    String, items as List<QuickAdaptMultipleChoiceItem>, limit)
        }

        // limit was absent, let the constructor apply its default
        return QuickAdaptOptions.QuickAdaptMultipleChoiceOption(slug as String, name as
                String, selected as Boolean, title as String, subtitle as String, cta as
                String, items as List<QuickAdaptMultipleChoiceItem>)
    }

    public override fun toJson(writer: JsonWriter, value_: QuickAdaptOptions.QuickAdaptMultipleChoiceOption?) {
        // A null value fails here instead of being written as JSON null.
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Output order is fixed to this sequence, independent of the key order fromJson accepted.
        writer.name("slug")
        this.stringAdapter.toJson(writer, value_.slug)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("selected")
        this.booleanAdapter.toJson(writer, value_.selected)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        this.stringAdapter.toJson(writer, value_.subtitle)
        writer.name("cta")
        this.stringAdapter.toJson(writer, value_.cta)
        writer.name("items")
        this.listOfNullableEAdapter.toJson(writer, value_.items)
        // The limit key is emitted unconditionally, unlike fromJson, which tolerates its absence.
        writer.name("limit")
        this.nullableQuickAdaptMultipleChoiceLimitAdapter.toJson(writer, value_.limit)
        writer.endObject()
    }

    /**
     * The returned text identifies this adapter and its target class whenever the adapter is
     * printed.
     */
    public override fun toString(): String = "GeneratedJsonAdapter(QuickAdaptOptions.QuickAdaptMultipleChoiceOption)"
}
