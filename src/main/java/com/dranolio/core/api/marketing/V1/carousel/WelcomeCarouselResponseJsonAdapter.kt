/*
 * Reads and writes WelcomeCarouselResponse with Moshi. fromJson scans the object for the single
 * "carousel" key and hands its value to the Carousel adapter. It skips unknown keys and gathers
 * problems in a set through JsonErrorCollector, so all of them are thrown together as one
 * JsonDataException. toJson writes the same one-key object.
 */
package com.dranolio.core.api.marketing.V1.carousel

import com.dranolio.core.json.JsonErrorCollector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.KotlinNullPointerException

class WelcomeCarouselResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WelcomeCarouselResponse>() {
    /**
     * selectName returns 0 for "carousel" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("carousel")

    private val carouselAdapter: JsonAdapter<Carousel> =
        moshi.adapter(Carousel::class.java, emptySet(), "carousel")

    override fun fromJson(reader: JsonReader): WelcomeCarouselResponse {
        var missing: Set<String> = emptySet()
        reader.beginObject()
        var carousel: Carousel? = null
        // Set when "carousel" was present but null, so it is not also reported as missing.
        var carouselWasNull = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated carousel key is parsed each time. The last non-null value is
                    // kept, but a null at any point still fails the parse.
                    val new = carouselAdapter.fromJson(reader)
                    if (new == null) {
                        missing = JsonErrorCollector.unexpectedNull("carousel", "carousel", reader, missing)
                        carouselWasNull = true
                    } else {
                        carousel = new
                    }
                }
            }
        }
        reader.endObject()

        // Example: {} adds one missing-property message, while {"carousel": null} adds only the
        // unexpected-null message.
        if (carousel == null && !carouselWasNull) {
            missing = JsonErrorCollector.missingProperty("carousel", "carousel", reader, missing)
        }

        // Messages are joined with newlines. Reaching the return means carousel is non-null, so
        // the !! cannot throw.
        if (missing.size != 0) {
            throw JsonDataException(missing.joinToString("\n"))
        }

        return WelcomeCarouselResponse(
            carousel = carousel!!
        )
    }

    override fun toJson(writer: JsonWriter, value: WelcomeCarouselResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carousel")
        carouselAdapter.toJson(writer, value.carousel)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WelcomeCarouselResponse)"
}
