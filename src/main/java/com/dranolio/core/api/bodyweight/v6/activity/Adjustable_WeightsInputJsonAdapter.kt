/*
 * Reads and writes WeightsInput as a JSON object by hand. fromJson walks the object once, matching
 * each key against a fixed option list, and collects every null or missing field into one error
 * set instead of failing at the first. Only after the object is closed does it throw a single
 * JsonDataException or build the value. toJson writes the four fields in a fixed order under the
 * same wire names.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Adjustable_WeightsInputJsonAdapter(moshi: Moshi) :
    JsonAdapter<Adjustable.WeightsInput>() {

    /**
     * Order matters: selectName returns the index in this list, which the when branches below rely
     * on, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "cta",
        "pair",
        "pair_prefix_text"
    )

    /**
     * One String adapter serves title, cta and pair_prefix_text.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "pair")

    override fun fromJson(reader: JsonReader): Adjustable.WeightsInput? {
        // Errors accumulate here; each collector call receives the current set, and its result
        // replaces it.
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var title: String? = null
        var cta: String? = null
        var pair: Boolean? = null
        var pairPrefixText: String? = null

        // Each flag marks a field that was present but null, so it is not reported as missing as well.
        var titleSet = false
        var ctaSet = false
        var pairSet = false
        var pairPrefixTextSet = false

        while (reader.hasNext()) {
            // A key that appears twice is read twice, and a later non-null value overwrites the
            // earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull(
                            "title", "title", reader, errors
                        )
                        titleSet = true
                    } else {
                        title = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull(
                            "cta", "cta", reader, errors
                        )
                        ctaSet = true
                    } else {
                        cta = value
                    }
                }
                2 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull(
                            "pair", "pair", reader, errors
                        )
                        pairSet = true
                    } else {
                        pair = value
                    }
                }

                3 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrorCollector.unexpectedNull(
                            "pairPrefixText", "pair_prefix_text", reader, errors
                        )
                        pairPrefixTextSet = true
                    } else {
                        pairPrefixText = value
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName is needed before skipValue because selectName leaves an unmatched
                    // name unconsumed.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked only after endObject. Example: {"title":"Go","cta":null,"pair":true} adds an
        // unexpected-null entry for cta and a missing entry for pair_prefix_text, and both reach
        // the exception below.
        if (!titleSet and (title == null)) {
            errors = JsonErrorCollector.missingProperty(
                "title", "title", reader, errors
            )
        }
        if (!ctaSet and (cta == null)) {
            errors = JsonErrorCollector.missingProperty(
                "cta", "cta", reader, errors
            )
        }
        if (!pairSet and (pair == null)) {
            errors = JsonErrorCollector.missingProperty(
                "pair", "pair", reader, errors
            )
        }
        if (!pairPrefixTextSet and (pairPrefixText == null)) {
            errors = JsonErrorCollector.missingProperty(
                "pairPrefixText", "pair_prefix_text", reader, errors
            )
        }

        // All messages are joined with newlines into one exception, so the caller sees every bad
        // field at once.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
        }

        // The non-null assertions depend on every null or absent field having gone through a
        // collector call above.
        return Adjustable.WeightsInput(
            title = title!!,
            cta = cta!!,
            pair = pair!!,
            pairPrefixText = pairPrefixText!!
        )
    }

    /**
     * A null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: Adjustable.WeightsInput?) {
        if (value == null) {
            throw KotlinNullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys match the options list, so output read back by fromJson fills every field.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("cta")
        stringAdapter.toJson(writer, value.cta)
        writer.name("pair")
        booleanAdapter.toJson(writer, value.pair)
        writer.name("pair_prefix_text")
        stringAdapter.toJson(writer, value.pairPrefixText)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(Adjustable.WeightsInput)"
}
