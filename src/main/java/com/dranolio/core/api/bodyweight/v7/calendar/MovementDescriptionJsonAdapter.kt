/*
 * Reads and writes MovementDescription as a JSON object with the string keys title and image, both
 * handled by one shared String adapter. fromJson skips unknown keys, collects every unexpected
 * null or missing key into one set, and throws once with all of them. toJson rejects a null value
 * and writes title before image.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MovementDescriptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MovementDescription>() {
    /**
     * Index 0 is title and index 1 is image, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "image")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "title")

    /**
     * Capacity 41 equals the length of "GeneratedJsonAdapter(MovementDescription)": 21 + 19 + 1.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("MovementDescription").append(')')
        }

    public override fun fromJson(reader: JsonReader): MovementDescription {
        var title: String? = null
        var image: String? = null
        var error: Set<String> = emptySet()
        reader.beginObject()
        // A property already reported as an unexpected null is not reported again as missing.
        var titleNull = false
        var imageNull = false
        while (reader.hasNext()) {
            // selectName returns -1 for any key outside options; that branch skips the name and
            // its value, so extra keys in the payload are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        error = JsonErrorCollector.unexpectedNull("title", "title", reader, error)
                        titleNull = true
                        continue
                    }
                    title = value
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        error = JsonErrorCollector.unexpectedNull("image", "image", reader, error)
                        imageNull = true
                        continue
                    }
                    image = value
                }
            }
        }
        reader.endObject()
        // A body such as {"title":"Squat"} reaches here with image null and imageNull false, so a
        // missing-property message is added for image only.
        if (title == null && !titleNull) {
            error = JsonErrorCollector.missingProperty("title", "title", reader, error)
        }
        if (image == null && !imageNull) {
            error = JsonErrorCollector.missingProperty("image", "image", reader, error)
        }
        if (error.isNotEmpty()) {
            throw JsonDataException(error.joinToString("\n"))
        }
        // The !! assertions rely on the throw above for any property still null.
        return MovementDescription(
            title = title!!,
            image = image!!
        )
    }

    public override fun toJson(writer: JsonWriter, value: MovementDescription?) {
        // Writing a nullable MovementDescription needs Moshi's nullSafe() wrapper; this adapter
        // alone throws.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.endObject()
    }
}
