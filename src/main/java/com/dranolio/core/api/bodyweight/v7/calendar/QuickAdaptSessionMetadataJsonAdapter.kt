/*
 * Reads and writes QuickAdaptSessionMetadata, mapping its camelCase properties to the JSON keys
 * training_plan_slug and session_variation_category. fromJson reads the keys in any order and
 * records a null or absent one through JsonErrorCollector under both its property name and its
 * JSON key. If anything was recorded, it throws one JsonDataException after the object closes.
 * toJson writes both keys using the single String adapter created from Moshi.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class QuickAdaptSessionMetadataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuickAdaptSessionMetadata>() {
    /**
     * Matched by index in fromJson, where 0 is training_plan_slug and 1 is
     * session_variation_category; these are the wire names, not the property names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("training_plan_slug",
            "session_variation_category")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "trainingPlanSlug")

    override fun fromJson(reader: JsonReader): QuickAdaptSessionMetadata {
        var trainingPlanSlug: String? = null
        var sessionVariationCategory: String? = null
        // True only when the key arrived as JSON null, which keeps the later absence check from
        // reporting the same key again.
        var trainingPlanSlug_set = false
        var sessionVariationCategory_set = false

        var missingProperty: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val trainingPlanSlug_ = stringAdapter.fromJson(reader)
                    if (trainingPlanSlug_ == null) {
                        // The first argument is the Kotlin property name and the second the JSON
                        // key, so for {"training_plan_slug":null} the collector receives
                        // trainingPlanSlug and training_plan_slug.
                        missingProperty = JsonErrorCollector.unexpectedNull("trainingPlanSlug", "training_plan_slug", reader,
                            missingProperty)
                        trainingPlanSlug_set = true
                    } else {
                        trainingPlanSlug = trainingPlanSlug_
                    }
                }
                1 -> {
                    val sessionVariationCategory_ = stringAdapter.fromJson(reader)
                    if (sessionVariationCategory_ == null) {
                        missingProperty = JsonErrorCollector.unexpectedNull("sessionVariationCategory", "session_variation_category",
                            reader, missingProperty)
                        sessionVariationCategory_set = true
                    } else {
                        sessionVariationCategory = sessionVariationCategory_
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

            if (!trainingPlanSlug_set && trainingPlanSlug == null) {
                missingProperty = JsonErrorCollector.missingProperty("trainingPlanSlug", "training_plan_slug", reader, missingProperty)
            }
            // A key counts as missing only if it never appeared at all; an empty object {} reports
            // both properties.
            if (sessionVariationCategory == null && !sessionVariationCategory_set) {
                missingProperty = JsonErrorCollector.missingProperty("sessionVariationCategory", "session_variation_category", reader,
                    missingProperty)
            }

        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }

            // Both !! depend on the throw above having fired for any null field.
            return QuickAdaptSessionMetadata(
                trainingPlanSlug = trainingPlanSlug!!,
                sessionVariationCategory = sessionVariationCategory!!
            )

    }

    override fun toJson(writer: JsonWriter, value_: QuickAdaptSessionMetadata?) {
        // Null input throws instead of writing JSON null; wrap with nullSafe() to allow it.
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("training_plan_slug")
        stringAdapter.toJson(writer, value_.trainingPlanSlug)
        writer.name("session_variation_category")
        stringAdapter.toJson(writer, value_.sessionVariationCategory)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(QuickAdaptSessionMetadata)"
}
