/*
 * Converts a CarouselPage to and from a JSON object with the four string keys slug, image_url,
 * headline and subline. fromJson reads keys in any order into nullable locals and records every
 * explicit null or absent key in one error set. It checks the set only after the whole object is
 * consumed, so one JsonDataException lists every problem. toJson writes all four keys in a fixed
 * order through a single String adapter.
 */
package com.dranolio.core.api.marketing.V1.carousel

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CarouselPageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarouselPage>() {
    /**
     * The index order here fixes the selectName results 0 to 3 matched below; for example
     * "headline" gives 2 and any other key gives -1.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("slug", "image_url", "headline", "subline")
    /**
     * One String adapter is shared by all four fields, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "slug")

    override fun fromJson(reader: JsonReader): CarouselPage {
        // Null and missing properties are collected and reported together.
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var slug: String? = null
        var imageUrl: String? = null
        var headline: String? = null
        var subline: String? = null
        // These flags let an explicit null be reported once, as unexpected, and not a second time
        // as missing.
        var slugWasNull = false
        var imageUrlWasNull = false
        var headlineWasNull = false
        var sublineWasNull = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("slug", "slug", reader, errors)
                        slugWasNull = true
                    } else {
                        slug = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        // Both the Kotlin property name and the JSON key go to the collector, and
                        // only this field has two names that differ.
                        errors = JsonErrorCollector.unexpectedNull("imageUrl", "image_url", reader, errors)
                        imageUrlWasNull = true
                    } else {
                        imageUrl = value
                    }
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("headline", "headline", reader, errors)
                        headlineWasNull = true
                    } else {
                        headline = value
                    }
                }
                3 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("subline", "subline", reader, errors)
                        sublineWasNull = true
                    } else {
                        subline = value
                    }
                }
                -1 -> {
                    // Unknown keys are skipped, so extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each of these checks runs after endObject. For example, an object holding only slug
        // leads to three missingProperty calls, for imageUrl, headline and subline.
        if (!slugWasNull && slug == null) {
            errors = JsonErrorCollector.missingProperty("slug", "slug", reader, errors)
        }
        if (!imageUrlWasNull && imageUrl == null) {
            errors = JsonErrorCollector.missingProperty("imageUrl", "image_url", reader, errors)
        }
        if (!headlineWasNull && headline == null) {
            errors = JsonErrorCollector.missingProperty("headline", "headline", reader, errors)
        }
        if (!sublineWasNull && subline == null) {
            errors = JsonErrorCollector.missingProperty("subline", "subline", reader, errors)
        }
        // Throwing only here, not inside the loop, folds null and missing problems from all fields
        // into one exception joined by newlines.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
        }
        return CarouselPage(
            slug!!,
            imageUrl!!,
            headline!!,
            subline!!
        )
    }

    /**
     * A null value is rejected instead of being written as JSON null; callers that need null wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CarouselPage?) {
        if (value_ == null) {
            throw kotlin.KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value_.slug)
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("headline")
        stringAdapter.toJson(writer, value_.headline)
        writer.name("subline")
        stringAdapter.toJson(writer, value_.subline)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CarouselPage)"
}
