/*
 * Converts EquipmentExternalInfo to and from a two-key JSON object with Moshi. fromJson reads text
 * and url through one String adapter, skips unknown keys, and reports every null or absent key
 * together in one JsonDataException. toJson writes both keys in order.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import kotlin.KotlinNullPointerException

public class EquipmentExternalInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<EquipmentExternalInfo>() {
    /**
     * Index 0 is text and index 1 is url, matching the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "text")

    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("EquipmentExternalInfo").append(')')
    }

    public override fun fromJson(reader: JsonReader): EquipmentExternalInfo {
        var errors: Set<Throwable> = emptySet()
        var text: String? = null
        var url: String? = null
        // Marks a property that was read as null, so it is not reported as missing too
        var `set$text`: Boolean = false
        var `set$url`: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = stringAdapter.fromJson(reader)
                    if (text == null) {
                        errors = errors + Util.unexpectedNull("text", "text", reader)
                        `set$text` = true
                    }
                }
                1 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        errors = errors + Util.unexpectedNull("url", "url", reader)
                        `set$url` = true
                    }
                }
                -1 -> {
                    // selectName left the unknown key unconsumed, so both its name and its value
                    // are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"url":"u"} leaves text null with its flag unset, so the only error raised
        // is a missing-property error for text.
        if (!`set$text` && text == null) {
            errors = errors + Util.missingProperty("text", "text", reader)
        }
        if (!`set$url` && url == null) {
            errors = errors + Util.missingProperty("url", "url", reader)
        }
        // Messages are joined with newlines, so a payload with both keys null shows two lines.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Both locals are non-null here, because any null would have thrown above.
        return EquipmentExternalInfo(
            text = text as String,
            url = url as String
        )
    }

    /**
     * A null input throws instead of writing a JSON null.
     */
    public override fun toJson(writer: JsonWriter, info: EquipmentExternalInfo?) {
        if (info == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, info.text)
        writer.name("url")
        stringAdapter.toJson(writer, info.url)
        writer.endObject()
    }
}
