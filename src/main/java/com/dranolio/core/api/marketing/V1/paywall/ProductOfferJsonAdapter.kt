/*
 * Converts ProductOffer to and from a JSON object keyed slug and products, using Moshi adapters
 * fetched once in the constructor. Reading skips unknown keys, gathers every missing or null field
 * into a message set, and throws a single JsonDataException listing them after the object ends.
 * Writing emits both keys in a fixed order.
 */
package com.dranolio.core.api.marketing.V1.paywall

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ProductOfferJsonAdapter(moshi: Moshi) : JsonAdapter<ProductOffer>() {
    /**
     * The order here sets the indices that selectName returns, so 0 is slug and 1 is products;
     * reordering it means reordering the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("slug",
            "products")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "slug")
    private val listOfNullableEAdapter: JsonAdapter<List<Product>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Product::class.java), emptySet(), "products")

    override fun fromJson(reader: JsonReader): ProductOffer {
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var slug: String? = null
        var products: List<Product>? = null
        // These flags mark a field already reported as an explicit null, so the checks after the
        // loop don't also report it as missing.
        var _errorSet_slug: Boolean = false
        var _errorSet_products: Boolean = false
        while (reader.hasNext()) {
            // A repeated key is read again and overwrites the earlier value; if either occurrence
            // was null, its message stays in the set and the read still fails.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result0 = stringAdapter.fromJson(reader)
                    if (result0 != null) {
                        slug = result0
                    } else {
                        // The returned set replaces errors and the loop keeps reading instead of
                        // stopping here, so one exception can list several problems.
                        errors = JsonErrorCollector.unexpectedNull("slug", "slug", reader, errors)
                        _errorSet_slug = true
                    }
                }
                1 -> {
                    val result1 = listOfNullableEAdapter.fromJson(reader)
                    if (result1 != null) {
                        products = result1
                    } else {
                        errors = JsonErrorCollector.unexpectedNull("products", "products", reader, errors)
                        _errorSet_products = true
                    }
                }
            }
        }
        reader.endObject()
        // Example: {"products": []} leaves slug null and unflagged, so a missing-property message
        // is added for it and the check below throws.
        if (slug == null && !_errorSet_slug) {
            errors = JsonErrorCollector.missingProperty("slug", "slug", reader, errors)
        }
        if (products == null && !_errorSet_products) {
            errors = JsonErrorCollector.missingProperty("products", "products", reader, errors)
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return ProductOffer(slug!!, products!!)
    }

    override fun toJson(writer: JsonWriter, value: ProductOffer?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("products")
        listOfNullableEAdapter.toJson(writer, value.products)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ProductOffer").append(')')
    }
}
