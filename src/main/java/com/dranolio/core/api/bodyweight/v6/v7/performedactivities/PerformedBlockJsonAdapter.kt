/*
 * Reads and writes the sealed PerformedBlock family by handing the work to a polymorphic Moshi
 * adapter, which picks the subtype from each object's "type" string.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PerformedBlockJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PerformedBlock>() {
  /**
   * Five labels map to concrete subtypes, and a label outside them, such as "stretch", decodes to
   * the UnknownPerformedBlock object instead of failing. The adapter is built once per instance
   * and used for both reading and writing.
   */
  private val runtimeAdapter: JsonAdapter<PerformedBlock> =
      PolymorphicJsonAdapterFactory.of(PerformedBlock::class.java, "type").withSubtype(
          PerformedBlock.GuideDistance::class.java, "guided_movement_distance").withSubtype(
          PerformedBlock.GuideRepetitions::class.java, "guided_movement_repetitions")
        .withSubtype(PerformedBlock.GuideTime::class.java, "guided_movement_time")
        .withSubtype(PerformedBlock.Rest::class.java, "rest")
        .withSubtype(PerformedBlock.UnguidedDistance::class.java, "unguided_movement_distance")
        .withDefaultValue(PerformedBlock.UnknownPerformedBlock)
        .create(PerformedBlock::class.java, emptySet(), moshi) as JsonAdapter<PerformedBlock>

  public override fun fromJson(reader: JsonReader): PerformedBlock? =
      runtimeAdapter.fromJson(reader)

  /**
   * Writing also goes through the delegate, which adds the "type" label of the value's subtype.
   */
  public override fun toJson(writer: JsonWriter, value: PerformedBlock?) =
      runtimeAdapter.toJson(writer, value)

  public override fun toString(): String = buildString {
      append("GeneratedSealedJsonAdapter(").append("PerformedBlock").append(')')
    }
}
