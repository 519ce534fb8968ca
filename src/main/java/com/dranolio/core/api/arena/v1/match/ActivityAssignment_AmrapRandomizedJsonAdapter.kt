/*
 * Reads and writes the AMRAP variant as a flat JSON object with a "time" integer and a "blocks"
 * list. fromJson scans the keys once and records a problem for each null or absent field instead
 * of stopping, then throws one JsonDataException that lists them all. toJson writes both fields in
 * a fixed order. The two delegate adapters are built once in init from the supplied Moshi.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ActivityAssignment_AmrapRandomizedJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActivityAssignment.AmrapRandomized>() {
  private val options: JsonReader.Options = JsonReader.Options.of("time", "blocks")

  private val intAdapter: JsonAdapter<Int>

  private val listOfNullableEAdapter: JsonAdapter<List<Block>>

  override fun fromJson(reader: JsonReader): ActivityAssignment.AmrapRandomized {
    var errors: Set<String> = emptySet()
    var time: Int? = null

    // Set when the key was present with null, so the later missing-field check does not report the
    // same field twice.
    var timeNull: Boolean = false

    var blocks: List<Block>? = null

    var blocksNull: Boolean = false



    reader.beginObject()

    while (reader.hasNext()) {
      // The indexes follow the order of names in options: 0 is "time" and 1 is "blocks", so
      // reordering one without the other mixes up the fields. A repeated key overwrites the
      // earlier value.
      when (reader.selectName(this.options)) {
        0 -> {
             val value = this.intAdapter.fromJson(reader)

            if (value == null) {
              errors = JsonErrorCollector.unexpectedNull("time", "time", reader,
                  errors)
              timeNull = true
            }
            else {
              time = value
            }
        }
        1 -> {
             val value = this.listOfNullableEAdapter.fromJson(reader)

            if (value == null) {
              errors = JsonErrorCollector.unexpectedNull("blocks", "blocks", reader,
                  errors)
              blocksNull = true
            }
            else {
              blocks = value
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (time == null && !timeNull) {
      errors = JsonErrorCollector.missingProperty("time", "time", reader, errors)
    }
    if (blocks == null && !blocksNull) {
      errors = JsonErrorCollector.missingProperty("blocks", "blocks", reader, errors)
    }
    // Example: {"time": 600} with no "blocks" reaches this point with one missing-property
    // message, which becomes the exception text.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The casts rely on each null or absent field having added an entry to errors above.
    return ActivityAssignment.AmrapRandomized(
        time = time as Int, blocks = blocks as List<Block>)
  }

  override fun toJson(writer: JsonWriter, value: ActivityAssignment.AmrapRandomized?) {
    if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("time")
    this.intAdapter.toJson(writer, value.time)

    writer.name("blocks")
    this.listOfNullableEAdapter.toJson(writer, value.blocks)

    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ActivityAssignment.AmrapRandomized)"

  init
  {
    this.intAdapter = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "time")
    this.listOfNullableEAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, Block::class.java), emptySet(), "blocks")

  }
}
