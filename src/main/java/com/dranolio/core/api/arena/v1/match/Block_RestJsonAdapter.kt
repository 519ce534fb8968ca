/*
 * Decodes and encodes Block.Rest, whose single field time is required. fromJson skips unknown
 * keys, records an error for a null or absent time, and throws the errors as one
 * JsonDataException. With no optional fields there is no mask, and the constructor is called
 * directly. toJson writes just the time key.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class Block_RestJsonAdapter(moshi: Moshi) : JsonAdapter<Block.Rest>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "time",
  )

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "time")

  public override fun toString(): String = "GeneratedJsonAdapter(Block.Rest)"

  public override fun fromJson(reader: JsonReader): Block.Rest {
    var errors: Set<String> = emptySet()
    var time: Int? = null
    var timeWasNull: Boolean = false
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
    // time is reported as missing only when it was not already reported as null, so each problem
    // yields one message.
    if (time == null && !timeWasNull) {
      errors = JsonErrorCollector.missingProperty("time", "time", reader, errors)
    }

    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }

    // This is reached only when errors is empty, which requires time to have been read.
    return Block.Rest(
      time = time!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: Block.Rest?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("time")
    intAdapter.toJson(writer, value.time)

    writer.endObject()
  }
}
