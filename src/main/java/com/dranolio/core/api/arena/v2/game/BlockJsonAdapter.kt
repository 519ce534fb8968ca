/*
 * Reads and writes Block by delegating to a polymorphic adapter. That adapter picks the subtype
 * from the JSON "type" label and hands the rest of the object to that subtype's own adapter from
 * the same Moshi instance.
 */
package com.dranolio.core.api.arena.v2.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class BlockJsonAdapter(moshi: Moshi): JsonAdapter<Block>() {
  /**
   * Labels other than the three registered ones decode to UnknownBlock instead of failing.
   * UnknownBlock has no label of its own, so writing it throws.
   */
  @Suppress("UNCHECKED_CAST")
  private val runtimeAdapter: JsonAdapter<Block> = PolymorphicJsonAdapterFactory
      .of(Block::class.java, "type")
      .withSubtype(Block.GuidedMovementTime::class.java, "guided_movement_time")
      .withSubtype(Block.OrbitalsBlock::class.java, "orbitals_block")
      .withSubtype(Block.Rest::class.java, "rest")
        .withDefaultValue(Block.UnknownBlock)
      .create(Block::class.java, emptySet(), moshi) as JsonAdapter<Block>


  override fun fromJson(reader: JsonReader): Block? {
    return runtimeAdapter.fromJson(reader)
  }

  override fun toJson(writer: JsonWriter, value: Block?) {
    runtimeAdapter.toJson(writer, value)
  }

  override fun toString(): String = "GeneratedSealedJsonAdapter(Block)"
}
