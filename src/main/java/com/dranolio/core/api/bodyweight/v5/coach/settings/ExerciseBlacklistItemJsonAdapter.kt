/*
 * Converts between JSON objects and ExerciseBlacklistItem with Moshi's streaming API. fromJson
 * matches keys against the Options table by index and reads the three strings through one shared
 * adapter. It records each null or absent field through JsonErrorCollector and keeps reading.
 * After endObject it throws one JsonDataException for all recorded problems, or else builds the
 * item. toJson writes slug, name and image_url in that order.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ExerciseBlacklistItemJsonAdapter(moshi: Moshi): JsonAdapter<ExerciseBlacklistItem>() {
    /**
     * The branch numbers below are positions in this list, so 2 means "image_url"; the list order
     * and the when branches must change together.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("slug", "name", "image_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "slug")

    public override fun fromJson(reader: JsonReader): ExerciseBlacklistItem {
        var slug: String? = null
        var name: String? = null
        var imageUrl: String? = null
        // A flag set here means the key arrived with a null value, which keeps the post-loop check
        // from also calling missingProperty for it.
        var slugSet = false
        var nameSet = false
        var imageUrlSet = false
        reader.beginObject()

        // Errors are collected and reported together after the whole object was read
        var errors: Set<String> = emptySet()
        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unmatched keys are skipped together with their values, so objects with extra
                    // fields still parse.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        errors = JsonErrorCollector.unexpectedNull("slug",
                            "slug",
                            reader, errors)
                        slugSet = true
                    } else {
                        slug = _value
                    }
                }
                1 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        errors = JsonErrorCollector.unexpectedNull("name",
                            "name",
                            reader, errors)
                        nameSet = true
                    } else {
                        name = _value
                    }
                }
                2 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        // Both the Kotlin property name and the JSON key are passed, and they
                        // differ only for this field.
                        errors = JsonErrorCollector.unexpectedNull("imageUrl",
                            "image_url",
                            reader, errors)
                        imageUrlSet = true
                    } else {
                        imageUrl = _value
                    }
                }
            }
        }
        reader.endObject()
        // For example {"slug":"s","image_url":null} records an unexpected null for imageUrl and a
        // missingProperty call for name, and both are raised together.
        if (slug == null && !slugSet) {
            errors = JsonErrorCollector.missingProperty("slug",
                "slug",
                reader, errors)
        }
        if (name == null && !nameSet) {
            errors = JsonErrorCollector.missingProperty("name",
                "name",
                reader, errors)
        }
        if (imageUrl == null && !imageUrlSet) {
            errors = JsonErrorCollector.missingProperty("imageUrl",
                "image_url",
                reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The assertions are reached only when errors is empty; they rely on each bad field having
        // added an entry there.
        return ExerciseBlacklistItem(
            slug = slug!!,
            name = name!!,
            imageUrl = imageUrl!!
        )
    }

    public override fun toJson(writer: JsonWriter, value: ExerciseBlacklistItem?) {
        if (value == null) {
            // Null is refused here; callers that write nullable values wrap this adapter with
            // nullSafe().
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("image_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }

    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ExerciseBlacklistItem").append(')')
    }
}
