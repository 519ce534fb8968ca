/*
 * Converts ContainerMovement to and from a JSON object holding one required string, slug. Reading
 * matches names against a fixed options table, fills slug through Moshi's String adapter, skips
 * unknown keys, and gathers a null or absent slug into an error set that is thrown as one
 * JsonDataException after the object closes; writing emits slug with the same adapter. The options
 * table and adapter are built once per Moshi instance and reused by every call.
 */
package com.dranolio.core.api.bodyweight.v6.customactivities

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContainerMovementJsonAdapter(moshi: Moshi) : JsonAdapter<ContainerMovement>() {
    private val options: JsonReader.Options = JsonReader.Options.of("slug")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "slug")

    override fun toString(): String = "GeneratedJsonAdapter(ContainerMovement)"

    override fun fromJson(reader: JsonReader): ContainerMovement {
        var slug: String? = null
        var slugWasNull = false
        var missingProperty: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for slug and -1 for any unlisted name, so a new key must go into
            // both options and this when.
            val result = reader.selectName(options)
            when (result) {
                0 -> {
                    val _val = stringAdapter.fromJson(reader)
                    if (_val == null) {
                        missingProperty = JsonErrorCollector.unexpectedNull("slug", "slug", reader, missingProperty)
                        slugWasNull = true
                    } else {
                        slug = _val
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
        // A property that was never present counts as missing; one that was null is already recorded.
        if (slug == null && !slugWasNull) {
            missingProperty = JsonErrorCollector.missingProperty("slug", "slug", reader, missingProperty)
        }
        if (missingProperty.size != 0) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }
        // The !! holds because a null or absent slug left the set non-empty and threw above.
        return ContainerMovement(
            slug = slug!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: ContainerMovement?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.endObject()
    }
}
