/*
 * Reads and writes any Block by handing both directions to one polymorphic adapter, built once at
 * construction from the given Moshi, which must supply an adapter for each registered subtype.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BlockJsonAdapter(moshi: Moshi) : JsonAdapter<Block>() {
  // Picks the subtype from the "type" label; unknown labels map to UnknownBlock.
  private val runtimeAdapter: JsonAdapter<Block> = PolymorphicJsonAdapterFactory.of(Block::class.java, "type").withSubtype(Block.GuidedMovementTime::class.java,
          "guided_movement_time").withSubtype(Block.OrbitalsBlock::class.java, "orbitals_block")
        .withSubtype(Block.Rest::class.java, "rest")
        .withDefaultValue(Block.UnknownBlock)
        .create(Block::class.java, emptySet(), moshi) as JsonAdapter<Block>

  public override fun toString(): String = "GeneratedSealedJsonAdapter(Block)"

  public override fun fromJson(reader: JsonReader): Block? = runtimeAdapter.fromJson(reader)

  /**
   * No label is registered for UnknownBlock, so the polymorphic adapter has no label to write for
   * it.
   */
  public override fun toJson(writer: JsonWriter, value: Block?): Unit = runtimeAdapter.toJson(writer, value)
}
