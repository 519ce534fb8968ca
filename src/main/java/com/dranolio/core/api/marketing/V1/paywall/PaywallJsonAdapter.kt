/*
 * Reads and writes the paywall JSON object with four required members: slug and disclaimer as
 * strings, and usp_content and product_offer as nested objects handed to Moshi's adapters for
 * UspContent and ProductOffer. fromJson makes one pass over the keys, keeping non-null values and
 * recording an error for each explicit null. After the object closes it records an error for each
 * key never seen. Any recorded error ends in one JsonDataException, otherwise a Paywall is built.
 * toJson rejects a null value and writes the four keys in a fixed order using the snake_case
 * names.
 */
package com.dranolio.core.api.marketing.V1.paywall

import com.dranolio.core.json.JsonErrorCollector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaywallJsonAdapter(moshi: Moshi) : JsonAdapter<Paywall>() {
    /**
     * Index order here must match the when branches in fromJson: 0 slug, 1 disclaimer, 2
     * usp_content, 3 product_offer.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("slug", "disclaimer", "usp_content", "product_offer")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "slug")

    /**
     * Nested adapters are looked up once, when this adapter is built, and reused for every read
     * and write.
     */
    private val uspContentAdapter: JsonAdapter<UspContent> =
        moshi.adapter(UspContent::class.java, emptySet(), "uspContent")

    private val productOfferAdapter: JsonAdapter<ProductOffer> =
        moshi.adapter(ProductOffer::class.java, emptySet(), "productOffer")

    override fun fromJson(reader: JsonReader): Paywall {
        var slug: String? = null
        var disclaimer: String? = null
        var uspContent: UspContent? = null
        var productOffer: ProductOffer? = null

        var slugMissing = false
        var disclaimerMissing = false
        var uspContentMissing = false
        var productOfferMissing = false

        var missingErrors: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value; if the repeat is null the error is
            // still recorded, so the whole read fails.
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        slugMissing = true
                        missingErrors = JsonErrorCollector.unexpectedNull("slug", "slug", reader, missingErrors)
                    } else slug = value
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        disclaimerMissing = true
                        missingErrors = JsonErrorCollector.unexpectedNull("disclaimer", "disclaimer", reader, missingErrors)
                    } else disclaimer = value
                }

                2 -> {
                    val value = uspContentAdapter.fromJson(reader)
                    if (value == null) {
                        uspContentMissing = true
                        // The collector gets the Kotlin property name first and the JSON key
                        // second, which differ only for usp_content and product_offer.
                        missingErrors = JsonErrorCollector.unexpectedNull("uspContent", "usp_content", reader, missingErrors)
                    } else uspContent = value
                }

                3 -> {
                    val value = productOfferAdapter.fromJson(reader)
                    if (value == null) {
                        productOfferMissing = true
                        missingErrors = JsonErrorCollector.unexpectedNull("productOffer", "product_offer", reader, missingErrors)
                    } else productOffer = value
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A key that arrived as null already has its error, so only keys never read at all are
        // reported as missing here; an object with only slug, for instance, yields three
        // missing-property errors.
        if (!slugMissing && slug == null) {
            missingErrors = JsonErrorCollector.missingProperty("slug", "slug", reader, missingErrors)
        }
        if (!disclaimerMissing && disclaimer == null) {
            missingErrors = JsonErrorCollector.missingProperty("disclaimer", "disclaimer", reader, missingErrors)
        }
        if (!uspContentMissing && uspContent == null) {
            missingErrors = JsonErrorCollector.missingProperty("uspContent", "usp_content", reader, missingErrors)
        }
        if (!productOfferMissing && productOffer == null) {
            missingErrors = JsonErrorCollector.missingProperty("productOffer", "product_offer", reader, missingErrors)
        }

        // Errors are joined with newlines, so every failing field from one payload shows up in a
        // single message.
        if (missingErrors.isNotEmpty()) {
            throw JsonDataException(
                missingErrors.joinToString("\n")
            )
        }

        return Paywall(
            slug!!,
            disclaimer!!,
            uspContent!!,
            productOffer!!
        )
    }

    override fun toJson(writer: JsonWriter, value: Paywall?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)

        writer.name("disclaimer")
        stringAdapter.toJson(writer, value.disclaimer)

        writer.name("usp_content")
        uspContentAdapter.toJson(writer, value.uspContent)

        writer.name("product_offer")
        productOfferAdapter.toJson(writer, value.productOffer)

        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(Paywall)"
}
