/*
 * Reads and writes the JSON object holding three required image strings under the keys small,
 * medium and large. fromJson walks the object once and matches each key against options by
 * position. It keeps non-null values and records an error for any explicit null, then, after the
 * object closes, records an error for each key never seen. Any recorded error ends in one
 * JsonDataException, otherwise a PaywallImage is built. toJson refuses a null value and writes all
 * three keys in a fixed order.
 */
package com.dranolio.core.api.marketing.V1.paywall

import com.dranolio.core.json.JsonErrorCollector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaywallImageJsonAdapter(moshi: Moshi) : JsonAdapter<PaywallImage>() {
    /**
     * Positions 0, 1 and 2 here are the branch numbers in fromJson's when, so reordering these
     * names means reordering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("small", "medium", "large")

    /**
     * One String adapter is shared by all three fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "small")

    override fun fromJson(reader: JsonReader): PaywallImage {
        var small: String? = null
        var medium: String? = null
        var large: String? = null

        // These flags stop a field that arrived as null from being reported again as absent: for
        // {"small":"a","medium":null}, medium gets only the null error and large, never seen, gets
        // the missing error.
        var smallMissing = false
        var mediumMissing = false
        var largeMissing = false

        var missingErrors: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        smallMissing = true
                        missingErrors = JsonErrorCollector.unexpectedNull("small", "small", reader, missingErrors)
                    } else small = value
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        mediumMissing = true
                        missingErrors = JsonErrorCollector.unexpectedNull("medium", "medium", reader, missingErrors)
                    } else medium = value
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        largeMissing = true
                        missingErrors = JsonErrorCollector.unexpectedNull("large", "large", reader, missingErrors)
                    } else large = value
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        if (!smallMissing && small == null) {
            missingErrors = JsonErrorCollector.missingProperty("small", "small", reader, missingErrors)
        }
        if (!mediumMissing && medium == null) {
            missingErrors = JsonErrorCollector.missingProperty("medium", "medium", reader, missingErrors)
        }
        if (!largeMissing && large == null) {
            missingErrors = JsonErrorCollector.missingProperty("large", "large", reader, missingErrors)
        }

        // Errors are gathered rather than thrown one by one, so a single exception lists every bad
        // field, one per line.
        if (missingErrors.isNotEmpty()) {
            throw JsonDataException(
                missingErrors.joinToString("\n")
            )
        }

        // Each field still null here passed through one of the collector calls above, so these
        // assertions depend on those calls leaving missingErrors non-empty.
        return PaywallImage(
            small!!,
            medium!!,
            large!!
        )
    }

    override fun toJson(writer: JsonWriter, value: PaywallImage?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("small")
        stringAdapter.toJson(writer, value.small)

        writer.name("medium")
        stringAdapter.toJson(writer, value.medium)

        writer.name("large")
        stringAdapter.toJson(writer, value.large)

        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(PaywallImage)"
}
