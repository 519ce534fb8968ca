/*
 * Decodes and encodes the sealed Block type through a Moshi polymorphic adapter keyed on the JSON
 * "type" label. It registers five labels: guided distance, guided repetitions and guided time
 * movements, rest, and unguided distance.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class BlockJsonAdapter(moshi: Moshi) : JsonAdapter<Block>() {

    // Picks the subtype from the "type" field, with UnknownBlock as the fallback
    private val runtimeAdapter: JsonAdapter<Block> = PolymorphicJsonAdapterFactory.of(Block::class.java, "type")
        .withSubtype(Block.GuideDistance::class.java, "guided_movement_distance")
        .withSubtype(Block.GuideRepetitions::class.java, "guided_movement_repetitions")
        .withSubtype(Block.GuideTime::class.java, "guided_movement_time")
        .withSubtype(Block.Rest::class.java, "rest")
        .withSubtype(Block.UnguideDistance::class.java, "unguided_movement_distance")
        .withDefaultValue(Block.UnknownBlock)
        .create(Block::class.java, emptySet(), moshi) as JsonAdapter<Block>

    override fun toString(): String = "GeneratedSealedJsonAdapter(Block)"

    /**
     * A label outside the five registered values returns the UnknownBlock object; each recognised
     * subtype is parsed by the adapter that the Moshi instance supplies for it.
     */
    override fun fromJson(reader: JsonReader): Block? = runtimeAdapter.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: Block?) = runtimeAdapter.toJson(writer, value)
}
