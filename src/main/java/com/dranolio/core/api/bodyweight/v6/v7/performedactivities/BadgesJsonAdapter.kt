/*
 * Converts Badges to and from JSON with Moshi, reading both picture fields as required strings.
 * fromJson scans the keys once and sends each known value through the shared String adapter,
 * skipping anything else. After the object ends, it checks which fields were null or absent. All
 * problems gather in one errors set, which is thrown as a single JsonDataException joined by
 * newlines before any Badges is built. toJson writes both keys in the same order and refuses a
 * null Badges.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BadgesJsonAdapter(moshi: Moshi) : JsonAdapter<Badges>() {

    /**
     * The position in this list is the selectName result: picture_url is 0 and legacy_picture_url
     * is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("picture_url",
            "legacy_picture_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "pictureUrl")

    public override fun fromJson(reader: JsonReader): Badges {
        // Null and missing properties are collected and reported together
        var errors: Set<String> = emptySet()
        var pictureUrl: String? = null
        var legacyPictureUrl: String? = null
        // These flags stop a field that came as explicit null from being reported a second time as
        // missing.
        var pictureUrlWasNull = false
        var legacyPictureUrlWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // picture_url
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("pictureUrl", "picture_url", reader, errors)
                        pictureUrlWasNull = true
                    } else {
                        pictureUrl = value
                    }
                }
                1 -> {
                    // legacy_picture_url
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("legacyPictureUrl", "legacy_picture_url", reader, errors)
                        legacyPictureUrlWasNull = true
                    } else {
                        legacyPictureUrl = value
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!pictureUrlWasNull && pictureUrl == null) {
            errors = JsonErrorCollector.missingProperty("pictureUrl", "picture_url", reader, errors)
        }
        if (!legacyPictureUrlWasNull && legacyPictureUrl == null) {
            errors = JsonErrorCollector.missingProperty("legacyPictureUrl", "legacy_picture_url", reader, errors)
        }
        // Example: an object with only picture_url yields one missing-property error for
        // legacyPictureUrl and throws here, so the !! calls below only run with both values set.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return Badges(
                pictureUrl = pictureUrl!!,
                legacyPictureUrl = legacyPictureUrl!!
        )
    }

    public override fun toJson(writer: JsonWriter, value: Badges?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("picture_url")
        stringAdapter.toJson(writer, value.pictureUrl)
        writer.name("legacy_picture_url")
        stringAdapter.toJson(writer, value.legacyPictureUrl)
        writer.endObject()
    }

    public override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("Badges").append(')') }
}
