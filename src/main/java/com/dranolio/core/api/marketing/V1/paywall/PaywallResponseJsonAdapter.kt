/*
 * Reads and writes the top-level paywall response, an object whose only required member is
 * paywall, parsed by Moshi's adapter for Paywall. fromJson skips unknown keys and records an error
 * if paywall is null or absent. It throws a JsonDataException carrying those errors before any
 * PaywallResponse is built. toJson rejects a null value and writes the single key.
 */
package com.dranolio.core.api.marketing.V1.paywall

import com.dranolio.core.json.JsonErrorCollector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaywallResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PaywallResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("paywall")

    private val paywallAdapter: JsonAdapter<Paywall> =
        moshi.adapter(Paywall::class.java, emptySet(), "paywall")

    override fun fromJson(reader: JsonReader): PaywallResponse {
        var paywall: Paywall? = null

        // Set when paywall arrived as null, so the absence check after the loop does not report it
        // a second time.
        var paywallMissing = false

        var missingErrors: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = paywallAdapter.fromJson(reader)
                    if (value == null) {
                        paywallMissing = true
                        missingErrors = JsonErrorCollector.unexpectedNull("paywall", "paywall", reader, missingErrors)
                    } else paywall = value
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also discards any nested object or array under the unknown key,
                    // leaving the reader at the next name.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        if (!paywallMissing && paywall == null) {
            missingErrors = JsonErrorCollector.missingProperty("paywall", "paywall", reader, missingErrors)
        }

        if (missingErrors.isNotEmpty()) {
            throw JsonDataException(
                missingErrors.joinToString("\n")
            )
        }

        return PaywallResponse(
            paywall!!
        )
    }

    override fun toJson(writer: JsonWriter, value: PaywallResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("paywall")
        paywallAdapter.toJson(writer, value.paywall)

        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(PaywallResponse)"
}
