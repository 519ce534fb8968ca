/*
 * Converts MandatoryEquipmentItem to and from a JSON object whose keys slug, title and image_url
 * must all hold non-null strings. Reading walks the object once, matching each key to an index in
 * the options table and keeping values in locals. Problems are gathered through JsonErrorCollector
 * instead of stopping at the first one, and the item is built only if none were collected once the
 * object is closed. Writing emits the three keys in a fixed order through the same string adapter.
 */
package com.dranolio.core.api.bodyweight.v6.coach.trainingplans.trainingplan

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

/** @see MandatoryEquipmentItem */
public class MandatoryEquipmentItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MandatoryEquipmentItem>() {
    /**
     * The order of these names fixes the indices that selectName returns: 0 is slug, 1 is title
     * and 2 is image_url, which match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("slug",
            "title", "image_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "slug")

    public override fun fromJson(reader: JsonReader): MandatoryEquipmentItem? {
        var set0 = emptySet<String>()
        var value0: String? = null
        var value1: String? = null
        var value2: String? = null
        var missing_value0 = true
        var missing_value1 = true
        var missing_value2 = true
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName does not consume a name it cannot match, so both the name and its
                    // value are skipped here; unknown keys are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = this.stringAdapter.fromJson(reader)
                    if (result === null) {
                        // Clearing the flag keeps this key from being reported a second time as
                        // missing after the loop, because its value is still null.
                        missing_value0 = false
                        set0 = JsonErrorCollector.unexpectedNull("slug", "slug", reader, set0)
                    } else {
                        value0 = result
                    }
                }
                1 -> {
                    val result = this.stringAdapter.fromJson(reader)
                    if (result === null) {
                        missing_value1 = false
                        set0 = JsonErrorCollector.unexpectedNull("title", "title", reader, set0)
                    } else {
                        value1 = result
                    }
                }
                2 -> {
                    val result = this.stringAdapter.fromJson(reader)
                    if (result === null) {
                        missing_value2 = false
                        set0 = JsonErrorCollector.unexpectedNull("imageUrl", "image_url", reader, set0)
                    } else {
                        value2 = result
                    }
                }
            }
        }
        reader.endObject()
        // Example: {"slug":"bar","title":null} gets the collector called once for the null title
        // and once for the absent image_url, so the parse ends in the throw below.
        if (missing_value0) {
            if (value0 === null) {
                set0 = JsonErrorCollector.missingProperty("slug", "slug", reader, set0)
            }
        }
        if (missing_value1) {
            if (value1 === null) {
                set0 = JsonErrorCollector.missingProperty("title", "title", reader, set0)
            }
        }
        if (missing_value2) {
            if (value2 === null) {
                set0 = JsonErrorCollector.missingProperty("imageUrl", "image_url", reader, set0)
            }
        }
        if (set0.size != 0) {
            throw JsonDataException(set0.joinToString("\n"))
        }
        // Getting here means nothing was collected, so every local was set from a non-null read
        // and the casts hold; if a key repeats, the last value read wins.
        @Suppress("UNCHECKED_CAST")
        return MandatoryEquipmentItem(
                value0 as String,
                value1 as String,
                value2 as String
            )
    }

    public override fun toJson(writer: JsonWriter, `value`: MandatoryEquipmentItem?) {
        if (`value` === null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, `value`.slug)
        writer.name("title")
        stringAdapter.toJson(writer, `value`.title)
        writer.name("image_url")
        stringAdapter.toJson(writer, `value`.imageUrl)
        writer.endObject()
    }

    public override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("MandatoryEquipmentItem").append(')')
        }
}
