/*
 * Reads and writes UspContent as a JSON object with the keys slug, headline, points and
 * background_image, handing each value to a Moshi adapter fetched in the constructor. fromJson
 * walks the object once and records each missing or null field in a message set. Only after
 * endObject does it throw a single JsonDataException, with the messages joined by newlines. toJson
 * writes all four keys in the same order, using the snake_case name for the image.
 */
package com.dranolio.core.api.marketing.V1.paywall

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UspContentJsonAdapter(moshi: Moshi) : JsonAdapter<UspContent>() {
    /**
     * Indices 0 to 3 returned by selectName follow this order, and the when branches below depend
     * on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("slug",
            "headline", "points", "background_image")
    /**
     * This one String adapter serves both slug and headline.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "slug")
    private val listOfNullableEAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "points")
    /**
     * Errors thrown inside this nested adapter propagate directly rather than joining this
     * adapter's message set.
     */
    private val paywallImageAdapter: JsonAdapter<PaywallImage> = moshi.adapter(PaywallImage::class.java,
            emptySet(), "backgroundImage")

    override fun fromJson(reader: JsonReader): UspContent {
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var slug: String? = null
        var headline: String? = null
        var points: List<String>? = null
        var backgroundImage: PaywallImage? = null
        // Set when a field arrived as explicit null, so the checks after the loop skip the
        // missing-property message for it.
        var _errorSet_slug: Boolean = false
        var _errorSet_headline: Boolean = false
        var _errorSet_points: Boolean = false
        var _errorSet_backgroundImage: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    // The whole value is skipped, nested or not, so the next hasNext call lands on
                    // the following key.
                    reader.skipValue()
                }
                0 -> {
                    val result0 = stringAdapter.fromJson(reader)
                    if (result0 != null) {
                        slug = result0
                    } else {
                        errors = JsonErrorCollector.unexpectedNull("slug", "slug", reader, errors)
                        _errorSet_slug = true
                    }
                }
                1 -> {
                    val result1 = stringAdapter.fromJson(reader)
                    if (result1 != null) {
                        headline = result1
                    } else {
                        errors = JsonErrorCollector.unexpectedNull("headline", "headline", reader, errors)
                        _errorSet_headline = true
                    }
                }
                2 -> {
                    val result2 = listOfNullableEAdapter.fromJson(reader)
                    if (result2 != null) {
                        points = result2
                    } else {
                        errors = JsonErrorCollector.unexpectedNull("points", "points", reader, errors)
                        _errorSet_points = true
                    }
                }
                3 -> {
                    val result3 = paywallImageAdapter.fromJson(reader)
                    if (result3 != null) {
                        backgroundImage = result3
                    } else {
                        // Both the Kotlin property name and the JSON key are passed, and this is
                        // the only field where they differ.
                        errors = JsonErrorCollector.unexpectedNull("backgroundImage", "background_image", reader, errors)
                        _errorSet_backgroundImage = true
                    }
                }
            }
        }
        reader.endObject()
        // Example: an object holding only headline and points ends with slug and backgroundImage
        // still null and unflagged, so two missing-property messages are added and the exception
        // lists both.
        if (slug == null && !_errorSet_slug) {
            errors = JsonErrorCollector.missingProperty("slug", "slug", reader, errors)
        }
        if (headline == null && !_errorSet_headline) {
            errors = JsonErrorCollector.missingProperty("headline", "headline", reader, errors)
        }
        if (points == null && !_errorSet_points) {
            errors = JsonErrorCollector.missingProperty("points", "points", reader, errors)
        }
        if (backgroundImage == null && !_errorSet_backgroundImage) {
            errors = JsonErrorCollector.missingProperty("backgroundImage", "background_image", reader, errors)
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The !! assertions rely on the checks above having recorded a message for every field
        // still null, which would have thrown first.
        return UspContent(
            slug = slug!!,
            headline = headline!!,
            points = points!!,
            backgroundImage = backgroundImage!!
        )
    }

    override fun toJson(writer: JsonWriter, value: UspContent?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("headline")
        stringAdapter.toJson(writer, value.headline)
        writer.name("points")
        listOfNullableEAdapter.toJson(writer, value.points)
        writer.name("background_image")
        paywallImageAdapter.toJson(writer, value.backgroundImage)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("UspContent").append(')')
    }
}
