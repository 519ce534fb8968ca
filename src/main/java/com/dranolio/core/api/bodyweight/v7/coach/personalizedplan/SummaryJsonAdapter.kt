/*
 * Converts Summary to and from a JSON object with a required image_url string and an optional
 * statistics array of StatisticsItem. fromJson reads keys in one pass and reports a null or absent
 * image_url through JsonErrorCollector. It throws one JsonDataException if anything was collected,
 * and it uses a bitmask to tell whether statistics appeared. toJson always writes both keys,
 * image_url first.
 */
package com.dranolio.core.api.bodyweight.v7.coach.personalizedplan

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class SummaryJsonAdapter(moshi: Moshi) : JsonAdapter<Summary>() {
    /**
     * Indices 0 and 1 here select the branches in fromJson, so reordering this list without the
     * branches misroutes keys.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image_url", "statistics")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")

    /**
     * Built for List<StatisticsItem>, so Moshi resolves the element adapter for StatisticsItem and
     * this adapter reads or writes the whole array.
     */
    private val nullableListOfNullableEAdapter: JsonAdapter<List<StatisticsItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StatisticsItem::class.java), emptySet(), "statistics")

    override fun toString(): String = "GeneratedJsonAdapter(Summary)"

    override fun fromJson(reader: JsonReader): Summary {
        var imageUrl: String? = null
        var statistics: List<StatisticsItem>? = null
        var mask0 = -1
        reader.beginObject()

        var localMissingProperties: Set<String> = emptySet()
        var imageUrl_Seen = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val _v = stringAdapter.fromJson(reader)
                    if (_v == null) {
                        localMissingProperties = JsonErrorCollector.unexpectedNull(
                            "imageUrl",
                            "image_url",
                            reader,
                            localMissingProperties
                        )
                        imageUrl_Seen = true
                    } else {
                        imageUrl = _v
                    }
                }

                // Clearing 0x2 turns mask0 from -1 into -3. This happens for "statistics": null as
                // well as for an array, so both follow the explicit-argument path below.
                1 -> {
                    // Nullable properties don't produce missing exceptions, so we can be a bit more relaxed
                    // reading them
                    statistics = nullableListOfNullableEAdapter.fromJson(reader)
                    // Unset the bit for 'statistics' as we have seen the
                    // property
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }

        reader.endObject()

        // image_url is reported missing only when the key never appeared, because a null value
        // already went through unexpectedNull and set imageUrl_Seen. Example: {"statistics":[]}
        // reaches the else branch and adds image_url to the set.
        if (imageUrl_Seen || imageUrl != null) {
        } else {
            localMissingProperties = JsonErrorCollector.missingProperty(
                "imageUrl",
                "image_url",
                reader,
                localMissingProperties
            )
        }

        if (localMissingProperties.size > 0) {
            throw JsonDataException(localMissingProperties.joinToString("\n"))
        }

        // Since Summary defaults statistics to null, an absent key and an explicit null both leave
        // statistics null; only a read array differs.
        val result: Summary = if (mask0 == -3) {
            Summary(imageUrl!!, statistics)
        } else {
            // 'statistics' was not read, so the constructor's default applies
            Summary(imageUrl = imageUrl!!)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: Summary?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("image_url")
        stringAdapter.toJson(writer, value.imageUrl)

        writer.name("statistics")
        nullableListOfNullableEAdapter.toJson(writer, value.statistics)

        writer.endObject()
    }
}
