/*
 * Decodes and encodes Block.OrbitalsBlock by hand in one pass over the object. movement is
 * required, so a null or absent value adds an error, while time_to_position and weights each clear
 * a bit in mask when they are seen. All errors are thrown together as one JsonDataException before
 * the object is built, and toJson writes the three keys in a fixed order.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class Block_OrbitalsBlockJsonAdapter(moshi: Moshi) :
    JsonAdapter<Block.OrbitalsBlock>() {
  /**
   * The index order here matches the when branches: 0 is time_to_position, 1 is movement and 2 is
   * weights.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "time_to_position",
      "movement",
      "weights",
  )

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "timeToPosition")

  private val movementAdapter: JsonAdapter<Movement> = moshi.adapter(Movement::class.java,
      emptySet(), "movement")

  private val nullableWeightsAdapter: JsonAdapter<Weights?> =
      moshi.adapter(Weights::class.java, emptySet(), "weights")

  public override fun toString(): String = "GeneratedJsonAdapter(Block.OrbitalsBlock)"

  public override fun fromJson(reader: JsonReader): Block.OrbitalsBlock {
    var errors: Set<String> = emptySet()
    var timeToPosition: Int? = null
    var movement: Movement? = null
    var weights: Weights? = null
    var movementWasNull: Boolean = false
    // A bit that stays set marks an optional field absent from the JSON.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          timeToPosition = nullableIntAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          val value = movementAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrorCollector.unexpectedNull("movement", "movement", reader, errors)
            movementWasNull = true
          } else {
            movement = value
          }
        }
        2 -> {
          weights = nullableWeightsAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        -1 -> {
          // Unknown keys and their values are skipped rather than rejected.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An explicit null has already produced its own error, so it is not also reported as missing.
    if (movement == null && !movementWasNull) {
      errors = JsonErrorCollector.missingProperty("movement", "movement", reader, errors)
    }

    // movement!! below is reached only when no error was recorded, which means movement was set.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }

    // -6 is -1 with bits 0x1 and 0x4 cleared (-1 - 1 - 4), so both optional fields were present.
    // Bit 0x2, movement's slot, is never cleared.
    if (mask == -6) {
      return Block.OrbitalsBlock(
        timeToPosition = timeToPosition,
        movement = movement!!,
        weights = weights
      )
    }

    // Absent optional fields fall back to their constructor defaults.
    return Block.OrbitalsBlock(
      timeToPosition = if ((mask and 0x1) != 0) null else timeToPosition,
      movement = movement!!,
      weights = if ((mask and 0x4) != 0) null else weights,
    )
  }

  /**
   * A null value is rejected rather than written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value: Block.OrbitalsBlock?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("time_to_position")
    nullableIntAdapter.toJson(writer, value.timeToPosition)

    writer.name("movement")
    movementAdapter.toJson(writer, value.movement)

    writer.name("weights")
    nullableWeightsAdapter.toJson(writer, value.weights)

    writer.endObject()
  }
}
