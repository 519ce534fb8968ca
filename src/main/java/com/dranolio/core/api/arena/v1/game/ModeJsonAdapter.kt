/*
 * Reads and writes Mode by dispatching on the JSON "type" string to the adapter of the matching
 * subclass. That dispatcher is built once per instance from the given Moshi.
 */
package com.dranolio.core.api.arena.v1.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

public class ModeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Mode>() {
  /**
   * Unrecognised labels yield Mode.UnknownMode rather than an exception. The cast is needed
   * because create returns an untyped adapter.
   */
  private val runtimeAdapter: JsonAdapter<Mode> = PolymorphicJsonAdapterFactory.of(Mode::class.java,
      "type").withSubtype(Mode.Bots::class.java, "bots").withSubtype(Mode.Ghost::class.java,
      "ghost").withSubtype(Mode.Solo::class.java, "solo").withSubtype(Mode.TopPerformances::class.java,
      "top_performances").withDefaultValue(Mode.UnknownMode).create(Mode::class.java, emptySet(),
      moshi) as JsonAdapter<Mode>

  override fun fromJson(reader: JsonReader): Mode? = runtimeAdapter.fromJson(reader)

  override fun toJson(writer: JsonWriter, value: Mode?) {
    runtimeAdapter.toJson(writer, value)
  }

  public override fun toString(): String = "GeneratedSealedJsonAdapter(Mode)"
}
