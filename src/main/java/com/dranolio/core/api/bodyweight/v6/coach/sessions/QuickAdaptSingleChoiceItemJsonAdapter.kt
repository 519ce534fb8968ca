/*
 * Reads and writes QuickAdaptSingleChoiceItem as a JSON object with the keys slug, name and
 * selected, all required and non-null. fromJson tracks which keys were seen in a three-bit mask.
 * It hands each null or absent property to JsonErrorCollector and throws one JsonDataException
 * once the object is consumed. toJson writes all three keys in a fixed order and refuses a null
 * item.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION")
internal class QuickAdaptSingleChoiceItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QuickAdaptSingleChoiceItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("slug", "name", "selected")

    /**
     * One String adapter serves both slug and name, because both are plain non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "slug")

    /**
     * Boolean::class.java is the primitive boolean class, so Moshi looks up its adapter for the
     * primitive type.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "selected")

    override fun fromJson(reader: JsonReader): QuickAdaptSingleChoiceItem {
        var slug: String? = null
        var name: String? = null
        var selected: Boolean? = null
        var errors: Set<String> = emptySet()
        reader.beginObject()
        // A set bit means the property has not been seen yet, neither with a value nor as null.
        var mask0 = 0b111
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If slug appears twice, the later value wins, but an error already recorded
                    // for an earlier null stays in the set.
                    slug = stringAdapter.fromJson(reader)
                    if (slug == null) {
                        errors = JsonErrorCollector.unexpectedNull("slug", "slug", reader, errors)
                    }
                    // Bit 0 stands for slug, bit 1 for name and bit 2 for selected; each branch
                    // clears only its own bit.
                    mask0 = mask0 and 0b110
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        errors = JsonErrorCollector.unexpectedNull("name", "name", reader, errors)
                    }
                    mask0 = mask0 and 0b101
                }
                2 -> {
                    selected = booleanAdapter.fromJson(reader)
                    // A JSON null for selected is recorded, but reading goes on, so the remaining
                    // keys are still checked.
                    if (selected == null) {
                        errors = JsonErrorCollector.unexpectedNull("selected", "selected", reader, errors)
                    }
                    mask0 = mask0 and 0b011
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"slug": "a"} leaves mask0 at 0b110, so both name and selected are passed to
        // missingProperty.
        if (mask0 != 0b000) {
            if ((mask0 and 0b001) == 0b001) {
                errors = JsonErrorCollector.missingProperty("slug", "slug", reader, errors)
            }
            if ((mask0 and 0b010) == 0b010) {
                errors = JsonErrorCollector.missingProperty("name", "name", reader, errors)
            }
            if ((mask0 and 0b100) == 0b100) {
                errors = JsonErrorCollector.missingProperty("selected", "selected", reader, errors)
            }
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // This is reached only when no errors were collected; a cast still throws if its value is
        // null.
        return QuickAdaptSingleChoiceItem(
            slug = slug as String,
            name = name as String,
            selected = selected as Boolean,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: QuickAdaptSingleChoiceItem?,
    ) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("selected")
        booleanAdapter.toJson(writer, value.selected)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(QuickAdaptSingleChoiceItem)"
}
