/*
 * Reads and writes every PerformedBlockPerformance subtype through one polymorphic delegate. The
 * delegate reads the "type" key of each JSON object and hands the whole object to the adapter
 * Moshi supplies for the matching subtype. The class only holds that delegate, so both directions
 * pass straight through it.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PerformedBlockPerformanceJsonAdapter(moshi: Moshi) :
    JsonAdapter<PerformedBlockPerformance>() {
  /**
   * Each of the five labels maps to exactly one subtype, and any label not listed decodes to
   * UnknownPerformedBlockPerformance instead of throwing.
   */
  private val runtimeAdapter: JsonAdapter<PerformedBlockPerformance> =
      PolymorphicJsonAdapterFactory.of(PerformedBlockPerformance::class.java, "type").withSubtype(
          PerformedBlockPerformance.GuideDistancePerformance::class.java,
          "guided_movement_distance").withSubtype(
          PerformedBlockPerformance.GuideRepetitionsPerformance::class.java,
          "guided_movement_repetitions")
      .withSubtype(PerformedBlockPerformance.GuideTimePerformance::class.java,
          "guided_movement_time")
      .withSubtype(PerformedBlockPerformance.RestPerformance::class.java, "rest")
      .withSubtype(PerformedBlockPerformance.UnguidedDistancePerformance::class.java,
          "unguided_movement_distance")
      .withDefaultValue(PerformedBlockPerformance.UnknownPerformedBlockPerformance)
      .create(PerformedBlockPerformance::class.java, emptySet(), moshi)
      as JsonAdapter<PerformedBlockPerformance>

  public override fun fromJson(reader: JsonReader): PerformedBlockPerformance? =
      runtimeAdapter.fromJson(reader)

  public override fun toJson(writer: JsonWriter, `value`: PerformedBlockPerformance?): Unit =
      runtimeAdapter.toJson(writer, value)

  public override fun toString(): String = "GeneratedSealedJsonAdapter(PerformedBlockPerformance)"
}
