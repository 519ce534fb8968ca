/*
 * Reads and writes SummaryItem through a Moshi polymorphic adapter keyed on the "type" field. That
 * adapter picks BlockPreview or Header from the label and hands the whole object to the adapter
 * Moshi supplies for that subtype.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SummaryItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SummaryItem>() {
    // Dispatches on the "type" label; unknown labels map to UnknownSummaryItem.
    private val runtimeAdapter: JsonAdapter<SummaryItem> =
            PolymorphicJsonAdapterFactory.of(
                    SummaryItem::class.java,
                    "type").withSubtype(
                    SummaryItem.BlockPreview::class.java,
                    "block_preview").withSubtype(
                    SummaryItem.Header::class.java,
                    "header"
                )
                .withDefaultValue(SummaryItem.UnknownSummaryItem)
                .create(SummaryItem::class.java, emptySet(), moshi) as
          JsonAdapter<SummaryItem>


    override fun fromJson(reader: JsonReader): SummaryItem? = runtimeAdapter.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: SummaryItem?): Unit =
            runtimeAdapter.toJson(writer, value)

    override fun toString(): String = buildString(52) {
        append("GeneratedSealedJsonAdapter(").append("SummaryItem").append(')')
    }
}
