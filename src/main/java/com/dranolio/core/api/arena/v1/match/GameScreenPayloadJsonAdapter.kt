/*
 * Converts GameScreenPayload to and from a JSON object with snake_case member names. fromJson
 * reads the object in one pass, matching each name against options and decoding it with a per-type
 * adapter. After the object closes it checks for required fields and throws one JsonDataException
 * that lists every problem. camera_state is optional: whether it appeared is tracked in a bit
 * mask, and the mask picks which constructor call runs. toJson writes all four members in a fixed
 * order.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.Instant

public class GameScreenPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<GameScreenPayload>() {
  /**
   * The position of each name here is the case number selectName returns in fromJson, so
   * reordering this list means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("round_index", "block_index",
      "ends_at", "camera_state")

  /**
   * One adapter serves both round_index and block_index.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "roundIndex")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(),
      "endsAt")

  private val nullableCameraStateAdapter: JsonAdapter<CameraState?> =
      moshi.adapter(CameraState::class.java, emptySet(), "cameraState")

  public override fun fromJson(reader: JsonReader): GameScreenPayload? {
    // Errors are collected and reported together after the whole object was read.
    var errors: Set<String> = emptySet()
    var roundIndex: Int? = null
    // The WasNull flags stop an explicit JSON null from also being reported as missing after the
    // loop.
    var roundIndexWasNull = false
    var blockIndex: Int? = null
    var blockIndexWasNull = false
    var endsAt: Instant? = null
    var endsAtWasNull = false
    var cameraState: CameraState? = null
    // A set bit means the constructor default is used for that parameter.
    var defaultsMask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = intAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("roundIndex", "round_index", reader, errors)
            roundIndexWasNull = true
          } else {
            // A repeated key overwrites the earlier value, but an error already recorded for that
            // key still fails the read.
            roundIndex = result
          }
        }
        1 -> {
          val result = intAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("blockIndex", "block_index", reader, errors)
            blockIndexWasNull = true
          } else {
            blockIndex = result
          }
        }
        2 -> {
          val result = instantAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrorCollector.unexpectedNull("endsAt", "ends_at", reader, errors)
            endsAtWasNull = true
          } else {
            endsAt = result
          }
        }
        3 -> {
          cameraState = nullableCameraStateAdapter.fromJson(reader)
          // Clears bit 3 (value 8), the position of cameraState among the constructor parameters,
          // even when the value read is null: -1 and 8.inv() gives -9.
          defaultsMask = defaultsMask and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed before hasNext is asked again.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!roundIndexWasNull && roundIndex == null) {
      errors = JsonErrorCollector.missingProperty("roundIndex", "round_index", reader, errors)
    }
    if (!blockIndexWasNull && blockIndex == null) {
      errors = JsonErrorCollector.missingProperty("blockIndex", "block_index", reader, errors)
    }
    if (!endsAtWasNull && endsAt == null) {
      errors = JsonErrorCollector.missingProperty("endsAt", "ends_at", reader, errors)
    }
    // By this point every null or missing required field has added an error, so the !! below
    // cannot throw.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // -9 means every parameter with a default value was present.
    return if (defaultsMask == -9) {
      GameScreenPayload(
          roundIndex = roundIndex!!,
          blockIndex = blockIndex!!,
          endsAt = endsAt!!,
          cameraState = cameraState
      )
    } else {
      // The mask is still -1 because camera_state never appeared, so the constructor's default of
      // null applies.
      GameScreenPayload(
          roundIndex = roundIndex!!,
          blockIndex = blockIndex!!,
          endsAt = endsAt!!
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: GameScreenPayload?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("round_index")
    intAdapter.toJson(writer, value_.roundIndex)
    writer.name("block_index")
    intAdapter.toJson(writer, value_.blockIndex)
    writer.name("ends_at")
    instantAdapter.toJson(writer, value_.endsAt)
    writer.name("camera_state")
    // camera_state is written on every call, and a null cameraState is passed to the nested
    // adapter unchanged.
    nullableCameraStateAdapter.toJson(writer, value_.cameraState)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(GameScreenPayload)"
}
