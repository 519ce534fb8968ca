/*
 * Converts FeedEntryRequest to and from JSON with no validation. fromJson leaves description null
 * when the key is absent or explicitly null, skips other names with their values, and lets a
 * repeated description key overwrite the earlier one. toJson always writes the description name
 * and hands its value, null included, to the nullable string adapter.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class FeedEntryRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FeedEntryRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("description")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "description",
    )

    override fun toString(): String = "GeneratedJsonAdapter(FeedEntryRequest)"

    override fun fromJson(reader: JsonReader): FeedEntryRequest {
        var description: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> description = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FeedEntryRequest(
            description = description,
        )
    }

    override fun toJson(writer: JsonWriter, value: FeedEntryRequest?) {
        // A null request is rejected rather than written as JSON null, but a null description
        // inside a request is still accepted.
        if (value == null) {
            throw KotlinNullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.endObject()
    }
}
