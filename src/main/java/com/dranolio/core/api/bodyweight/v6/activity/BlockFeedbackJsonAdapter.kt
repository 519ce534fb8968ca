/*
 * Decodes and encodes BlockFeedback by delegating to a Moshi polymorphic adapter keyed on the JSON
 * "type" label. Only the label "weight" is registered, and it maps to WeightBlockFeedback, whose
 * fields are read by the adapter the given Moshi instance supplies.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class BlockFeedbackJsonAdapter(moshi: Moshi) : JsonAdapter<BlockFeedback>() {

    // Picks the subtype from the "type" field, with UnknownBlockFeedback as the fallback
    private val runtimeAdapter: JsonAdapter<BlockFeedback> = PolymorphicJsonAdapterFactory.of(BlockFeedback::class.java, "type")
        .withSubtype(BlockFeedback.WeightBlockFeedback::class.java, "weight")
        .withDefaultValue(BlockFeedback.UnknownBlockFeedback)
        .create(BlockFeedback::class.java, emptySet(), moshi) as JsonAdapter<BlockFeedback>

    override fun toString(): String = "GeneratedSealedJsonAdapter(BlockFeedback)"

    /**
     * Any label value other than "weight" yields the UnknownBlockFeedback object rather than an
     * error.
     */
    override fun fromJson(reader: JsonReader): BlockFeedback? = runtimeAdapter.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: BlockFeedback?) = runtimeAdapter.toJson(writer, value)
}
