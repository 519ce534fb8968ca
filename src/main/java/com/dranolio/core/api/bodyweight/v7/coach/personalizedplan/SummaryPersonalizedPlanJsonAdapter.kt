/*
 * Converts SummaryPersonalizedPlan to and from a JSON object whose only recognised key, summary,
 * is handed to the adapter Moshi resolves for Summary. fromJson skips other keys and reports a
 * null or absent summary through JsonErrorCollector. It throws one JsonDataException when anything
 * was collected. There is no optional field, so no bitmask or constructor choice is needed.
 */
package com.dranolio.core.api.bodyweight.v7.coach.personalizedplan

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

public class SummaryPersonalizedPlanJsonAdapter(moshi: Moshi) : JsonAdapter<SummaryPersonalizedPlan>() {
    private val options: JsonReader.Options = JsonReader.Options.of("summary")

    private val summaryAdapter: JsonAdapter<Summary> =
        moshi.adapter(Summary::class.java, emptySet(), "summary")

    override fun toString(): String = "GeneratedJsonAdapter(SummaryPersonalizedPlan)"

    override fun fromJson(reader: JsonReader): SummaryPersonalizedPlan {
        var summary: Summary? = null
        reader.beginObject()

        var localMissingProperties: Set<String> = emptySet()
        var summary_Seen = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Reads the nested object through the Summary adapter; exceptions raised
                    // inside it propagate from here, since nothing here catches them.
                    val _v = summaryAdapter.fromJson(reader)
                    if (_v == null) {
                        localMissingProperties = JsonErrorCollector.unexpectedNull(
                            "summary",
                            "summary",
                            reader,
                            localMissingProperties
                        )
                        summary_Seen = true
                    } else {
                        summary = _v
                    }
                }
            }
        }

        reader.endObject()

        // A present-but-null summary was already reported and set summary_Seen, so only a key that
        // never appeared is reported here, for example with {}.
        if (summary_Seen || summary != null) {
        } else {
            localMissingProperties = JsonErrorCollector.missingProperty(
                "summary",
                "summary",
                reader,
                localMissingProperties
            )
        }

        if (localMissingProperties.size > 0) {
            throw JsonDataException(localMissingProperties.joinToString("\n"))
        }

        // Reached only when no problem was collected.
        return SummaryPersonalizedPlan(summary!!)
    }

    override fun toJson(writer: JsonWriter, value: SummaryPersonalizedPlan?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // summary is written unconditionally, and the Summary adapter writes the nested object.
        writer.name("summary")
        summaryAdapter.toJson(writer, value.summary)

        writer.endObject()
    }
}
