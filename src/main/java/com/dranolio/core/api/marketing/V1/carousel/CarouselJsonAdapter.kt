/*
 * Reads and writes a Carousel as a JSON object whose only known key is "pages", handing the list
 * itself to a list adapter obtained from Moshi. While reading, every null or missing-field problem
 * is gathered into one set, and a single JsonDataException is thrown after the object is closed.
 * Writing does the reverse and always emits the "pages" key.
 */
package com.dranolio.core.api.marketing.V1.carousel

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class CarouselJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Carousel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pages")
    /**
     * Resolved once at construction; Moshi supplies the CarouselPage element handling inside this
     * list adapter.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<CarouselPage>> =
            moshi.adapter(
                    Types.newParameterizedType(List::class.java,
                    CarouselPage::class.java), emptySet(), "pages")

    override fun fromJson(reader: JsonReader): Carousel {
        // Null and missing properties are collected and reported together.
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var list: List<CarouselPage>? = null
        // Keeps an explicit "pages": null, which is already reported, apart from an absent key, so
        // the same field is not also reported as missing.
        var pagesWasNull = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull("pages", "pages", reader, errors)
                        pagesWasNull = true
                    } else {
                        list = value
                    }
                }
                -1 -> {
                    // Unknown keys are skipped, not rejected, e.g. {"pages": [], "extra": 1} reads
                    // as a carousel with zero pages.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs after endObject, so a key that appears anywhere in the object counts.
        if (list == null && !pagesWasNull) {
            errors = JsonErrorCollector.missingProperty("pages", "pages", reader, errors)
        }
        // Every collected message is joined with newlines into one exception instead of failing on
        // the first problem.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
        }
        return Carousel(
            list!!
        )
    }

    /**
     * A null Carousel is rejected instead of being written as JSON null; callers that need null
     * wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Carousel?) {
        if (value_ == null) {
            throw kotlin.KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pages")
        listOfNullableEAdapter.toJson(writer, value_.pages)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Carousel)"
}
