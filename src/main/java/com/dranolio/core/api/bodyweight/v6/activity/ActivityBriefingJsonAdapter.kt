/*
 * Encodes and decodes ActivityBriefing by handing every call to one Moshi polymorphic adapter
 * keyed on the "type" field. That adapter maps "legacy" and "toolbox" to the matching data classes
 * and turns other labels into UnknownActivityBriefing.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * The delegate is built once per instance with an empty annotation set; the cast is needed because
 * create returns an untyped adapter.
 */
class ActivityBriefingJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityBriefing>() {
    // Picks the subtype from the "type" label, falling back to UnknownActivityBriefing
    @Suppress("UNCHECKED_CAST")
    private val runtimeAdapter: JsonAdapter<ActivityBriefing> =
        PolymorphicJsonAdapterFactory.of(ActivityBriefing::class.java, "type")
            .withSubtype(ActivityBriefing.LegacyBriefing::class.java, "legacy")
            .withSubtype(ActivityBriefing.ToolboxBriefing::class.java, "toolbox")
            .withDefaultValue(ActivityBriefing.UnknownActivityBriefing)
            .create(ActivityBriefing::class.java, emptySet(), moshi) as JsonAdapter<ActivityBriefing>

    override fun fromJson(reader: JsonReader): ActivityBriefing? {
        return runtimeAdapter.fromJson(reader)
    }

    /**
     * Writes through the same delegate, which emits the subtype's "type" label with its fields.
     */
    override fun toJson(writer: JsonWriter, value: ActivityBriefing?) {
        runtimeAdapter.toJson(writer, value)
    }

    override fun toString(): String = "GeneratedSealedJsonAdapter(ActivityBriefing)"
}
