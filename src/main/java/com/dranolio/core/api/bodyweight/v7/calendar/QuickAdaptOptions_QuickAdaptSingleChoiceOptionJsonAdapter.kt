/*
 * Reads and writes QuickAdaptOptions.QuickAdaptSingleChoiceOption as a JSON object with six
 * required keys: slug, name, selected, title, cta and an items array. fromJson accepts the keys in
 * any order and keeps each in a local nullable variable. Null or absent keys go through
 * JsonErrorCollector into one set, which is checked only after the object is closed. The items
 * array is decoded element by element by a list adapter that Moshi builds from the List type, so a
 * bad item fails inside that call. toJson emits the six keys in the fixed order of the options
 * list.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class QuickAdaptOptions_QuickAdaptSingleChoiceOptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuickAdaptOptions.QuickAdaptSingleChoiceOption>() {
    /**
     * The position of each key here is the number matched in the when of fromJson, from 0 for slug
     * through 5 for items; inserting a key in the middle shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("slug", "name", "selected", "title",
            "cta", "items")

    /**
     * One String adapter is reused for slug, name, title and cta; the "slug" argument is just the
     * field label Moshi shows if the lookup fails.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "slug")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "selected")

    /**
     * Types.newParameterizedType keeps the element type List<QuickAdaptSingleChoiceItem> at
     * runtime, letting Moshi pick the adapter for QuickAdaptSingleChoiceItem for each element of
     * the array.
     */
    private val itemsAdapter: JsonAdapter<List<QuickAdaptSingleChoiceItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, QuickAdaptSingleChoiceItem::class.java),
            emptySet(), "items")

    override fun fromJson(reader: JsonReader): QuickAdaptOptions.QuickAdaptSingleChoiceOption {
        var slug: String? = null
        var name: String? = null
        var selected: Boolean? = null
        var title: String? = null
        var cta: String? = null
        var items: List<QuickAdaptSingleChoiceItem>? = null
        // Each _set flag records a key that arrived as JSON null; it stops the absence check from
        // adding a second entry for the same key, so {"cta":null} with the other five keys present
        // yields only the unexpectedNull report for cta.
        var slug_set = false
        var name_set = false
        var selected_set = false
        var title_set = false
        var cta_set = false
        var items_set = false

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
                3 -> {
                    val title_ = stringAdapter.fromJson(reader)
                    if (title_ == null) {
                        missingProperty = JsonErrorCollector.unexpectedNull("title", "title", reader, missingProperty)
                        title_set = true
                    } else {
                        title = title_
                    }
                }
                4 -> {
                    val cta_ = stringAdapter.fromJson(reader)
                    if (cta_ == null) {
                        missingProperty = JsonErrorCollector.unexpectedNull("cta", "cta", reader, missingProperty)
                        cta_set = true
                    } else {
                        cta = cta_
                    }
                }
                5 -> {
                    // An empty array is accepted as is; only a null items value or a missing key
                    // is reported.
                    val items_ = itemsAdapter.fromJson(reader)
                    if (items_ == null) {
                        missingProperty = JsonErrorCollector.unexpectedNull("items", "items", reader, missingProperty)
                        items_set = true
                    } else {
                        items = items_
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

            if (!slug_set && slug == null) {
                missingProperty = JsonErrorCollector.missingProperty("slug", "slug", reader, missingProperty)
            }
            if (!name_set && name == null) {
                missingProperty = JsonErrorCollector.missingProperty("name", "name", reader, missingProperty)
            }
            if (!selected_set && selected == null) {
                missingProperty = JsonErrorCollector.missingProperty("selected", "selected", reader, missingProperty)
            }
            if (!title_set && title == null) {
                missingProperty = JsonErrorCollector.missingProperty("title", "title", reader, missingProperty)
            }
            if (!cta_set && cta == null) {
                missingProperty = JsonErrorCollector.missingProperty("cta", "cta", reader, missingProperty)
            }
            if (!items_set && items == null) {
                missingProperty = JsonErrorCollector.missingProperty("items", "items", reader, missingProperty)
            }

        // Throwing only here lets one response report every bad key at once, joined by newlines,
        // instead of stopping at the first.
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }

            // Each !! assumes the check above threw whenever a field stayed null; that holds only
            // if JsonErrorCollector returns a non-empty set for each reported key, otherwise a
            // NullPointerException would surface here.
            return QuickAdaptOptions.QuickAdaptSingleChoiceOption(
                slug = slug!!,
                name = name!!,
                selected = selected!!,
                title = title!!,
                cta = cta!!,
                items = items!!
            )

    }

    override fun toJson(writer: JsonWriter, value_: QuickAdaptOptions.QuickAdaptSingleChoiceOption?) {
        // Null is refused rather than written as JSON null; callers that need nulls wrap this
        // adapter with nullSafe(), as the message says.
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
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("cta")
        stringAdapter.toJson(writer, value_.cta)
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(QuickAdaptOptions.QuickAdaptSingleChoiceOption)"
}
