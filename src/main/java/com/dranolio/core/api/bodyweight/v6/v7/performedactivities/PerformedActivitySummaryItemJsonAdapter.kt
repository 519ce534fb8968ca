/*
 * Decodes and encodes the summary item hierarchy by reading the "type" label of each JSON object
 * and handing the object to the adapter registered for that label. All work goes through one
 * polymorphic adapter, built in the constructor from the Moshi instance passed in. The per-variant
 * adapters are therefore looked up once for each instance of this class.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Each label string must equal the JSON "type" value for its variant. A new subclass needs its own
 * withSubtype entry, or its objects decode to the default instead.
 */
public class PerformedActivitySummaryItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PerformedActivitySummaryItem>() {
    // Dispatches on the "type" label; unknown labels decode to UnknownPerformedActivitySummaryItem.
    private val runtimeAdapter: JsonAdapter<PerformedActivitySummaryItem> = PolymorphicJsonAdapterFactory.of(
        PerformedActivitySummaryItem::class.java,
        "type").withSubtype(
        PerformedActivitySummaryItem.HeaderSummaryItem::class.java, "header").withSubtype(
        PerformedActivitySummaryItem.MessageSummaryItem::class.java, "message")
        .withSubtype(PerformedActivitySummaryItem.PaceDataHeader::class.java, "pace_data_header")
        .withSubtype(PerformedActivitySummaryItem.PaceDataItem::class.java, "pace_data")
        .withSubtype(PerformedActivitySummaryItem.PerformedBlockSummaryItem::class.java,
            "performed_block")
        .withSubtype(PerformedActivitySummaryItem.PerformedRoundSummaryItem::class.java,
            "performed_round")
        .withSubtype(PerformedActivitySummaryItem.SummaryValueItem::class.java, "summary_value")
        .withDefaultValue(PerformedActivitySummaryItem.UnknownPerformedActivitySummaryItem)
        .create(PerformedActivitySummaryItem::class.java, emptySet(), moshi)
        as JsonAdapter<PerformedActivitySummaryItem>

    override fun toString(): String = "GeneratedSealedJsonAdapter(PerformedActivitySummaryItem)"

    /**
     * Only an unrecognised label value is replaced by the default. Reading, skipping and field
     * checks for a known label are left to that variant's adapter.
     */
    override fun fromJson(reader: JsonReader): PerformedActivitySummaryItem? =
        runtimeAdapter.fromJson(reader)

    /**
     * Writes the label of the value's registered subtype together with that subtype's own fields.
     */
    override fun toJson(writer: JsonWriter, value: PerformedActivitySummaryItem?): Unit =
        runtimeAdapter.toJson(writer, value)
}
