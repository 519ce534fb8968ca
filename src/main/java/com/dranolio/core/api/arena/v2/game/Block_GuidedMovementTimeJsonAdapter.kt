/*
 * Converts Block.GuidedMovementTime to and from JSON, with required keys time and movement and an
 * optional weight. fromJson gathers null and missing problems for the required keys into one error
 * set and throws them together. A bit mask records whether weight appeared at all. That mask
 * decides between passing weight explicitly and letting the constructor's default apply. toJson
 * always names all three keys.
 */
package com.dranolio.core.api.arena.v2.game

import com.dranolio.core.json.JsonErrorCollector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Block_GuidedMovementTimeJsonAdapter(moshi: Moshi) :
    JsonAdapter<Block.GuidedMovementTime>() {
  private val options: JsonReader.Options = JsonReader.Options.of("time", "movement", "weight")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "time")

  private val movementAdapter: JsonAdapter<Movement> = moshi.adapter(Movement::class.java,
      emptySet(), "movement")

  private val nullableWeightAdapter: JsonAdapter<Weight?> = moshi.adapter(Weight::class.java,
      emptySet(), "weight")

  override fun fromJson(reader: JsonReader): Block.GuidedMovementTime {
    // Problems are collected here and reported together after the object was read.
    var errors = emptySet<String>()
    var time: Int? = null
    var movement: Movement? = null
    var weight: Weight? = null
    var timeWasNull = false
    var movementWasNull = false
    reader.beginObject()
    // The mask starts with every bit set. Bit 2, the position of weight in the constructor, is
    // cleared when the weight key is seen.
    var mask0 = -1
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
          val value = movementAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrorCollector.unexpectedNull("movement", "movement", reader, errors)
            movementWasNull = true
          } else {
            movement = value
          }
        }
        2 -> {
          // Null is accepted here because weight is nullable, and an explicit null still counts as
          // present.
          weight = nullableWeightAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (time == null && !timeWasNull) {
      errors = JsonErrorCollector.missingProperty("time", "time", reader, errors)
    }
    if (movement == null && !movementWasNull) {
      errors = JsonErrorCollector.missingProperty("movement", "movement", reader, errors)
    }
    // A key given first as null and later with a value still fails, because its error was already
    // added to the set.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Example: {"time":30,"movement":...} leaves mask0 at -1, so the default branch runs. Adding
    // "weight":null makes mask0 equal 0xfffffffb, so null is passed explicitly.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters present
      return Block.GuidedMovementTime(
          time = time!!, 
          movement = movement!!, 
          weight = weight
      )
    } else {
      // Weight was absent, so its default applies
      return Block.GuidedMovementTime(
          time = time!!,
          movement = movement!!
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Block.GuidedMovementTime?) {
    value ?: throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("time")
    intAdapter.toJson(writer, value.time)
    writer.name("movement")
    movementAdapter.toJson(writer, value.movement)
    writer.name("weight")
    // Whether a null weight appears in the output depends on the writer's serializeNulls setting.
    nullableWeightAdapter.toJson(writer, value.weight)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Block.GuidedMovementTime)"
}
