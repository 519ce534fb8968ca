/*
 * Reads and writes Game.Dash as a JSON object whose only known member is the required boolean
 * movement_tracking. fromJson skips any other name. A JSON null or an absent key is recorded as an
 * error, and one JsonDataException is thrown after the object is closed. toJson writes that single
 * member.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class Game_DashJsonAdapter(moshi: Moshi) : JsonAdapter<Game.Dash>() {
  private val options: JsonReader.Options = JsonReader.Options.of("movement_tracking")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "movementTracking")

  public override fun fromJson(reader: JsonReader): Game.Dash? {
    // Errors are collected and reported together after the whole object was read.
    var errors: Set<String> = emptySet()
    var movementTracking: Boolean? = null
    var movementTrackingWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = booleanAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("movementTracking", "movement_tracking", reader, errors)
            // Marking the null keeps the check after the loop from also reporting the field as
            // missing.
            movementTrackingWasNull = true
          } else {
            movementTracking = result
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped as well as the name, or the reader would be left before an
          // unconsumed value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (movementTracking == null && !movementTrackingWasNull) {
      errors = JsonErrorCollector.missingProperty("movementTracking", "movement_tracking", reader, errors)
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Reaching this line means errors was empty, so movementTracking holds a boolean that was
    // actually read.
    return Game.Dash(
        movementTracking = movementTracking!!
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Game.Dash?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("movement_tracking")
    booleanAdapter.toJson(writer, value_.movementTracking)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(Game.Dash)"
}
