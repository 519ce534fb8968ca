/*
 * Reads and writes MovementTrackingRepPayload, whose single f_score key is optional. Unlike the
 * other adapters in this package, fromJson collects no errors. An absent key and an explicit null
 * both leave fScore null, and unknown keys are skipped.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MovementTrackingRepPayloadJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MovementTrackingRepPayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("f_score")

  /**
   * javaObjectType asks Moshi for the boxed Float adapter, which passes a JSON null through as
   * null instead of failing.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType,
      emptySet(), "fScore")

  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("MovementTrackingRepPayload").append(')') }

  public override fun fromJson(reader: JsonReader): MovementTrackingRepPayload {
    var fScore: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A repeated f_score key simply overwrites the earlier value, so the last one wins.
        0 -> fScore = nullableFloatAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return MovementTrackingRepPayload(
        fScore = fScore,
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: MovementTrackingRepPayload?): Unit {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("f_score")
    nullableFloatAdapter.toJson(writer, value.fScore)
    writer.endObject()
  }
}
