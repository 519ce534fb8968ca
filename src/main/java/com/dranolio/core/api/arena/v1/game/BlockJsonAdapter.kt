/*
 * Reads and writes any Block through a polymorphic adapter keyed on the JSON "type" property. The
 * label picks the subtype, and the adapter that moshi supplies for that subtype then handles the
 * remaining fields.
 */
package com.dranolio.core.api.arena.v1.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class BlockJsonAdapter(moshi: Moshi) : JsonAdapter<Block>() {
    /**
     * Each of the three labels maps to one data subtype. Any other label decodes to UnknownBlock
     * instead of failing.
     */
    private val runtimeAdapter: JsonAdapter<Block> = PolymorphicJsonAdapterFactory.of(Block::class.java, "type")
            .withSubtype(Block.GuidedMovementTime::class.java, "guided_movement_time")
            .withSubtype(Block.OrbitalsBlock::class.java, "orbitals_block")
            .withSubtype(Block.Rest::class.java, "rest")
            .withDefaultValue(Block.UnknownBlock)
            .create(Block::class.java, emptySet(), moshi) as JsonAdapter<Block>

    override fun toString(): String = "GeneratedSealedJsonAdapter(Block)"

    override fun fromJson(reader: JsonReader): Block? = runtimeAdapter.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: Block?) {
        return runtimeAdapter.toJson(writer, value)
    }
}
