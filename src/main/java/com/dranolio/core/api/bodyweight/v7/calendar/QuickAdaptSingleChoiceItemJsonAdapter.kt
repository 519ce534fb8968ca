/*
 * Reads and writes a single QuickAdaptSingleChoiceItem as a JSON object with required keys slug,
 * name and selected. When the option adapter decodes its items array, Moshi looks this adapter up
 * for each element, so an error here fails that whole option. fromJson collects null and absent
 * keys through JsonErrorCollector during one pass and throws once after endObject; otherwise it
 * builds the item. toJson writes the three keys in a fixed order.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class QuickAdaptSingleChoiceItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuickAdaptSingleChoiceItem>() {
    /**
     * selectName returns 0 for slug, 1 for name, 2 for selected and -1 for anything else; the when
     * branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("slug", "name", "selected")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "slug")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "selected")

    override fun fromJson(reader: JsonReader): QuickAdaptSingleChoiceItem {
        var slug: String? = null
        var name: String? = null
        var selected: Boolean? = null
        var slug_set = false
        var name_set = false
        // A flag is set only when the key was present but null, so for
        // {"slug":"a","name":null,"selected":false} name is reported as an unexpected null and not
        // again as missing.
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
                    // Unknown keys are tolerated: the name and then its entire value are
                    // discarded, so extra server fields do not fail parsing.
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
            // A key is treated as missing only when it was never seen at all, neither with a value
            // nor as null.
            if (selected == null && !selected_set) {
                missingProperty = JsonErrorCollector.missingProperty("selected", "selected", reader, missingProperty)
            }

        // All recorded problems go into one message, one per line.
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }

            // The !! calls rely on the throw above covering every field still null at this point.
            return QuickAdaptSingleChoiceItem(
                slug = slug!!,
                name = name!!,
                selected = selected!!
            )

    }

    override fun toJson(writer: JsonWriter, value_: QuickAdaptSingleChoiceItem?) {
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

    override fun toString(): String = "GeneratedJsonAdapter(QuickAdaptSingleChoiceItem)"
}
