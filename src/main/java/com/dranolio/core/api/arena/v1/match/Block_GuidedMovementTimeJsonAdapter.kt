/*
 * Decodes and encodes Block.GuidedMovementTime by hand in one pass over the object. fromJson
 * stores each known field, records explicit nulls for the required time and movement, and clears a
 * bit in mask for each optional field it sees. It then gathers every null or missing-field error
 * into one JsonDataException before it builds the object. toJson writes all four keys in a fixed
 * order.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class Block_GuidedMovementTimeJsonAdapter(moshi: Moshi) :
    JsonAdapter<Block.GuidedMovementTime>() {
  /**
   * The position of each name here is the index selectName returns, so this order must match the
   * when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "time",
      "time_to_position",
      "movement",
      "weights",
  )

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "time")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "timeToPosition")

  private val movementAdapter: JsonAdapter<Movement> = moshi.adapter(Movement::class.java,
      emptySet(), "movement")

  private val nullableWeightsAdapter: JsonAdapter<Weights?> =
      moshi.adapter(Weights::class.java, emptySet(), "weights")

  public override fun toString(): String = "GeneratedJsonAdapter(Block.GuidedMovementTime)"

  public override fun fromJson(reader: JsonReader): Block.GuidedMovementTime {
    // Errors accumulate across fields, so one exception reports every problem at once.
    var errors: Set<String> = emptySet()
    var time: Int? = null
    var timeToPosition: Int? = null
    var movement: Movement? = null
    var weights: Weights? = null
    // These flags keep a field that was sent as null from also being reported as missing.
    var timeWasNull: Boolean = false
    var movementWasNull: Boolean = false
    // A bit that stays set marks an optional field absent from the JSON.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrorCollector.unexpectedNull("time", "time", reader, errors)
            timeWasNull = true
          } else {
            time = value
          }
        }
        1 -> {
          timeToPosition = nullableIntAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          val value = movementAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrorCollector.unexpectedNull("movement", "movement", reader, errors)
            movementWasNull = true
          } else {
            movement = value
          }
        }
        3 -> {
          weights = nullableWeightsAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }
        -1 -> {
          // Unrecognized keys are skipped along with their values, so extra fields do not fail
          // decoding.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!timeWasNull && time == null) {
      errors = JsonErrorCollector.missingProperty("time", "time", reader, errors)
    }

    if (movement == null && !movementWasNull) {
      errors = JsonErrorCollector.missingProperty("movement", "movement", reader, errors)
    }

    // Messages are joined with newlines, and time!! and movement!! below are reached only when
    // both were set.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }

    // -11 is -1 with bits 0x2 and 0x8 cleared (-1 - 2 - 8), which means both optional fields were
    // present. Bits 0x1 and 0x4 belong to the required fields and are never cleared.
    if (mask == -11) {
      return Block.GuidedMovementTime(
        time = time!!,
        timeToPosition = timeToPosition,
        movement = movement!!,
        weights = weights
      )
    }

    // Absent optional fields fall back to their constructor defaults.
    return Block.GuidedMovementTime(
      time = time!!,
      timeToPosition = if ((mask and 0x2) != 0) null else timeToPosition,
      movement = movement!!,
      weights = if ((mask and 0x8) != 0) null else weights,
    )
  }

  /**
   * Each key is named in turn. For a null optional value, the nullable adapter writes the null,
   * and whether that pair appears depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value: Block.GuidedMovementTime?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("time")
    intAdapter.toJson(writer, value.time)

    writer.name("time_to_position")
    nullableIntAdapter.toJson(writer, value.timeToPosition)

    writer.name("movement")
    movementAdapter.toJson(writer, value.movement)

    writer.name("weights")
    nullableWeightsAdapter.toJson(writer, value.weights)

    writer.endObject()
  }
}
