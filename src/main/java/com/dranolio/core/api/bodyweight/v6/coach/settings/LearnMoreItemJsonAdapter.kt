/*
 * Reads and writes LearnMoreItem JSON by hand, in the shape of Moshi's generated adapters.
 * fromJson walks the object once, matching each key to its index in options and handing the value
 * to a shared field adapter, while mask1 records which optional keys appeared. Problems with cta
 * are gathered and thrown together only after the object is closed. toJson writes all five keys in
 * a fixed order.
 */
package com.dranolio.core.api.bodyweight.v6.coach.settings

import com.dranolio.core.json.JsonErrorCollector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class LearnMoreItemJsonAdapter(moshi: Moshi) : JsonAdapter<LearnMoreItem>() {
    /**
     * Index order here must match the branches in fromJson, with 0 for cta through 4 for
     * description.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cta", "statistics", "shopify_product_url", "buy_cta", "description")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cta")

    private val nullableStatisticsItemAdapter: JsonAdapter<StatisticsItem?> =
        moshi.adapter(StatisticsItem::class.java, emptySet(), "statistics")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "shopifyProductUrl")

    public override fun fromJson(reader: JsonReader): LearnMoreItem {
        var cta: String? = null
        var statistics: StatisticsItem? = null
        var shopifyProductUrl: String? = null
        var buyCta: String? = null
        var description: String? = null
        // Errors accumulate here and are thrown in one exception after the whole object has been
        // read.
        var errors: Set<String> = emptySet()
        // Set once an explicit null for "cta" has been reported, so it is not reported as missing too.
        var ctaNullReported = false
        // Starts with every bit set. Bits 0x2, 0x4, 0x8 and 0x10 are cleared when statistics,
        // shopify_product_url, buy_cta or description is read, even when its value is an explicit
        // null.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrorCollector.unexpectedNull("cta", "cta", reader, errors)
                        ctaNullReported = true
                    } else {
                        cta = result
                    }
                }
                1 -> {
                    statistics = nullableStatisticsItemAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    shopifyProductUrl = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    buyCta = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFEF.toInt()
                }
            }
        }
        reader.endObject()
        var missingProperty: Set<String> = errors
        // A cta key that never appeared is reported as missing. When it appeared as null, the
        // unexpected-null error already covers it.
        if (cta == null && !ctaNullReported) {
            missingProperty = JsonErrorCollector.missingProperty("cta", "cta", reader, missingProperty)
        }
        // All errors are joined, one per line, into a single JsonDataException.
        if (missingProperty.size != 0) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }
        // 0xFFFFFFE1 is -1 with all four optional bits cleared, meaning every optional key was
        // present. For example, JSON with only cta and description leaves mask1 at 0xFFFFFFEF, so
        // the else branch runs.
        return if (mask1 == 0xFFFFFFE1.toInt()) {
            LearnMoreItem(
                cta = cta!!,
                statistics = statistics,
                shopifyProductUrl = shopifyProductUrl,
                buyCta = buyCta,
                description = description,
            )
        } else {
            // Properties whose bit is still set in the mask take their default value.
            LearnMoreItem(
                cta = cta!!,
                statistics = if ((mask1 and 0x2) != 0) null else statistics,
                shopifyProductUrl = if ((mask1 and 0x4) != 0) null else shopifyProductUrl,
                buyCta = if ((mask1 and 0x8) != 0) null else buyCta,
                description = if ((mask1 and 0x10) != 0) null else description,
            )
        }
    }

    public override fun toJson(writer: JsonWriter, `value`: LearnMoreItem?) {
        // A null item cannot be written directly; to allow it, wrap the adapter with nullSafe().
        if (`value` == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The optional properties are passed to their adapters even when they are null.
        writer.beginObject()
        writer.name("cta")
        stringAdapter.toJson(writer, `value`.cta)
        writer.name("statistics")
        nullableStatisticsItemAdapter.toJson(writer, `value`.statistics)
        writer.name("shopify_product_url")
        nullableStringAdapter.toJson(writer, `value`.shopifyProductUrl)
        writer.name("buy_cta")
        nullableStringAdapter.toJson(writer, `value`.buyCta)
        writer.name("description")
        nullableStringAdapter.toJson(writer, `value`.description)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(LearnMoreItem)"
}
