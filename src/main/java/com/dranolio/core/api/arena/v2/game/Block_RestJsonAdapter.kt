/*
 * Converts Block.Rest to and from a JSON object with one required integer key, time. Reading skips
 * unknown keys and reports a null or absent time through the shared error set. It then throws a
 * JsonDataException after the object is closed. Writing emits only time.
 */
package com.dranolio.core.api.arena.v2.game

import com.dranolio.core.json.JsonErrorCollector

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Block_RestJsonAdapter(moshi: Moshi) : JsonAdapter<Block.Rest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("time")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "time")

  override fun fromJson(reader: JsonReader): Block.Rest {
    // Problems are collected here and reported together after the object was read.
    var errors = emptySet<String>()
    var time: Int? = null
    // This flag separates an explicit null from an absent key, so only one of the two errors is
    // reported.
    var timeWasNull = false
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
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The error check above guarantees that time was set, so the !! operator cannot throw.
    return Block.Rest(
        time = time!!
    )
  }

  override fun toJson(writer: JsonWriter, value: Block.Rest?) {
    // A null value throws here; callers that need null output wrap the adapter with nullSafe().
    value ?: throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("time")
    intAdapter.toJson(writer, value.time)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Block.Rest)"
}
