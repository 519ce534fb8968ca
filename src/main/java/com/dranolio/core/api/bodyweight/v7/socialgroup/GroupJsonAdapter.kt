/*
 * Reads and writes Group as a JSON object with the keys "title" and "items", handing the string
 * and the item list to adapters taken from the Moshi instance. fromJson reads the object once,
 * skips unknown keys and collects every null or missing property before it throws one
 * JsonDataException, so the caller sees all problems at once.
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GroupJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Group>() {
    /**
     * Positions matter here: selectName returns 0 for "title" and 1 for "items", and each when
     * branch in fromJson depends on exactly these indexes.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "items")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title",
    )

    private val listOfNullableEAdapter: JsonAdapter<List<Item>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Item::class.java,
        ),
        emptySet(),
        "items",
    )

    /**
     * Example: for {"title": null} the set holds an unexpected-null entry for title and a
     * missing-property entry for items, and both appear in one exception, joined by a newline.
     */
    public override fun fromJson(reader: JsonReader): Group? {
        var jsonErrors: Set<String> = emptySet()

        reader.beginObject()

        // An Encountered flag becomes true only when its key arrived as an explicit null, so that
        // property is not reported a second time as missing after the loop.
        var titleEncountered: Boolean = false
        var title: String? = null
        var itemsEncountered: Boolean = false
        var items: List<Item>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val titleReader = stringAdapter.fromJson(reader)
                    if (titleReader == null) {
                        // Collects the error for an explicit null value.
                        jsonErrors = JsonErrorCollector.unexpectedNull("title", "title", reader, jsonErrors)
                        titleEncountered = true
                    } else {
                        title = titleReader
                    }
                }
                1 -> {
                    val itemsReader = listOfNullableEAdapter.fromJson(reader)
                    if (itemsReader == null) {
                        jsonErrors = JsonErrorCollector.unexpectedNull("items", "items", reader, jsonErrors)
                        itemsEncountered = true
                    } else {
                        items = itemsReader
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

        // Collects the errors for missing properties.
        if (!titleEncountered && title == null) {
            jsonErrors = JsonErrorCollector.missingProperty("title", "title", reader, jsonErrors)
        }
        if (!itemsEncountered && items == null) {
            jsonErrors = JsonErrorCollector.missingProperty("items", "items", reader, jsonErrors)
        }
        if (jsonErrors.isNotEmpty()) {
            throw JsonDataException(jsonErrors.joinToString(separator = "\n"))
        }

        // The !! assertions depend on every property that is still null here having added an entry
        // to jsonErrors above.
        return Group(
            title = title!!,
            items = items!!,
        )
    }

    /**
     * A null Group is rejected instead of being written as JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: Group?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("items")
        listOfNullableEAdapter.toJson(writer, value_.items)

        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(Group)"
}
