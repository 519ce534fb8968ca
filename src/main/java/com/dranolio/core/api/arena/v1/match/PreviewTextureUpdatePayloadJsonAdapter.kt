/*
 * Converts PreviewTextureUpdatePayload to and from a JSON object whose keys texture_id, width and
 * height all hold integers. Reading walks the object once, keeps each recognized value and records
 * a message for every explicit null. After the object closes, it records a message for each field
 * never seen, then either throws one JsonDataException with all messages joined by newlines or
 * builds the payload. Writing emits the three keys in that fixed order.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class PreviewTextureUpdatePayloadJsonAdapter(moshi: Moshi) :
        JsonAdapter<PreviewTextureUpdatePayload>() {
    /**
     * Indexes here match the when branches in fromJson: 0 is texture_id, 1 is width, 2 is height.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "texture_id", 
            "width", 
            "height")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "textureId")

    public override fun fromJson(reader: JsonReader): PreviewTextureUpdatePayload {
        var _errorBuilder: Set<String> = emptySet()

        var textureId: Int? = null
        // Cleared only when the key holds an explicit null, so that case is reported once as an
        // unexpected null and not again as a missing property.
        var textureIdPresent = true
        var width: Int? = null
        var widthPresent = true
        var height: Int? = null
        var heightPresent = true

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val textureIdValue = intAdapter.fromJson(reader)
                    if (textureIdValue == null) {
                        textureIdPresent = false
                        // The collector gets the current message set and its result replaces it,
                        // so reading goes on past a bad field.
                        _errorBuilder = JsonErrorCollector.unexpectedNull("textureId", "texture_id", reader, _errorBuilder)
                    } else {
                        textureId = textureIdValue
                    }
                }
                1 -> {
                    val widthValue = intAdapter.fromJson(reader)
                    if (widthValue == null) {
                        widthPresent = false
                        _errorBuilder = JsonErrorCollector.unexpectedNull("width", "width", reader, _errorBuilder)
                    } else {
                        width = widthValue
                    }
                }
                2 -> {
                    val heightValue = intAdapter.fromJson(reader)
                    if (heightValue == null) {
                        heightPresent = false
                        _errorBuilder = JsonErrorCollector.unexpectedNull("height", "height", reader, _errorBuilder)
                    } else {
                        height = heightValue
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // value must be skipped; a nested object or array is skipped whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A field counts as missing when no value was read and no explicit null was seen. For
        // example, {"width":4,"height":null} gives a missing texture_id and an unexpected null for
        // height, and sets width to 4.
        if (textureId == null && textureIdPresent) {
            _errorBuilder = JsonErrorCollector.missingProperty("textureId", "texture_id", reader, _errorBuilder)
        }
        if (width == null && widthPresent) {
            _errorBuilder = JsonErrorCollector.missingProperty("width", "width", reader, _errorBuilder)
        }
        if (height == null && heightPresent) {
            _errorBuilder = JsonErrorCollector.missingProperty("height", "height", reader, _errorBuilder)
        }

        if (_errorBuilder.size != 0) {
            throw JsonDataException(_errorBuilder.joinToString("\n"))
        }
        // The non-null assertions rely on every absent or null field having added a message above.
        return PreviewTextureUpdatePayload(
                textureId = textureId!!,
                width = width!!,
                height = height!!
            )
    }

    public override fun toJson(writer: JsonWriter, value_: PreviewTextureUpdatePayload?) {
        // A null payload is refused here; wrapping the adapter with nullSafe() writes JSON null
        // instead.
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("texture_id")
        intAdapter.toJson(writer, value_.textureId)
        writer.name("width")
        intAdapter.toJson(writer, value_.width)
        writer.name("height")
        intAdapter.toJson(writer, value_.height)
        writer.endObject()
    }

    public override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("PreviewTextureUpdatePayload").append(')')
        }
}
