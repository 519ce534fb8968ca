/*
 * Converts Block.OrbitalsBlock to and from JSON, with a required movement key and an optional
 * weight. Reading collects a null or missing movement into an error set and throws after the
 * object is closed. A bit mask notes whether weight was present, so the constructor default can
 * apply when it is absent. Writing emits both keys.
 */
package com.dranolio.core.api.arena.v2.game

import com.dranolio.core.json.JsonErrorCollector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Block_OrbitalsBlockJsonAdapter(moshi: Moshi) : JsonAdapter<Block.OrbitalsBlock>() {
  private val options: JsonReader.Options = JsonReader.Options.of("movement", "weight")

  private val movementAdapter: JsonAdapter<Movement> = moshi.adapter(Movement::class.java,
      emptySet(), "movement")

  private val nullableWeightAdapter: JsonAdapter<Weight?> = moshi.adapter(Weight::class.java,
      emptySet(), "weight")

  override fun fromJson(reader: JsonReader): Block.OrbitalsBlock {
    // Problems are collected here and reported together after the object was read.
    var errors = emptySet<String>()
    var movementWasNull = false
    // All bits are set at the start. Bit 1, the position of weight in the constructor, is cleared
    // once the weight key is read, even if its value is null.
    var mask0 = -1
    var movement: Movement? = null
    var weight: Weight? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = movementAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrorCollector.unexpectedNull("movement", "movement", reader, errors)
            movementWasNull = true
          } else {
            movement = value
          }
        }
        1 -> {
          weight = nullableWeightAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          // Unknown keys are consumed whole, so the loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This check is skipped when movement was explicitly null, because that case was already
    // reported as an unexpected null.
    if (movement == null && !movementWasNull) {
      errors = JsonErrorCollector.missingProperty("movement", "movement", reader, errors)
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Example: {"movement":...} keeps mask0 at -1 and calls the one-argument constructor.
    // {"movement":...,"weight":{...}} clears bit 1 and passes the weight that was read.
    return if (mask0 == 0xfffffffd.toInt()) {
      // All parameters present
      Block.OrbitalsBlock(
          movement = movement!!, 
          weight = weight
      )
    } else {
      // Weight was absent, so its default applies
      Block.OrbitalsBlock(
          movement = movement!!
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Block.OrbitalsBlock?) {
    value ?: throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("movement")
    movementAdapter.toJson(writer, value.movement)
    writer.name("weight")
    nullableWeightAdapter.toJson(writer, value.weight)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Block.OrbitalsBlock)"
}
