/*
 * Reads and writes Round, whose only field is the blocks list. The list adapter comes from Moshi
 * for List<Block>, so each element is decoded by whatever Block adapter that Moshi provides.
 * fromJson fails with a JsonDataException when blocks is absent or null, and toJson writes it
 * under the blocks key.
 */
package com.dranolio.core.api.arena.v2.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

public class RoundJsonAdapter public constructor(
  moshi: Moshi,
) : JsonAdapter<Round>() {
  private val options: JsonReader.Options = JsonReader.Options.of("blocks")

  /**
   * Built for the parameterized List<Block> type; an empty JSON array gives an empty list, which
   * passes the checks below.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<Block?>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Block::class.java), emptySet(),
      "blocks")

  override fun toString(): String = "GeneratedJsonAdapter(Round)"

  override fun fromJson(reader: JsonReader): Round {
    // Errors are collected and reported together after the whole object was read.
    var result: Set<String> = emptySet()
    var blocks: List<Block?>? = null
    var blocksWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val _value = listOfNullableEAdapter.fromJson(reader)
          // This branch concerns a JSON null for the whole list, not its elements.
          if (_value == null) {
              result += Util.unexpectedNull("blocks", "blocks", reader).message.orEmpty()
              blocksWasNull = true
          } else {
              blocks = _value
          }
        }
      }
    }
    reader.endObject()
    // Reached when the object has no blocks key at all, as in {}.
    if (!blocksWasNull && blocks == null) {
      result += Util.missingProperty("blocks", "blocks", reader).message.orEmpty()
    }
    if (result.size != 0) {
      throw JsonDataException(result.joinToString("\n"))
    }
    return Round(
        blocks = blocks!!
    )
  }

  override fun toJson(writer: JsonWriter, value: Round?) {
    // Null input throws; wrap with nullSafe() to write JSON null.
    if (value === null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("blocks")
    listOfNullableEAdapter.toJson(writer, value.blocks)
    writer.endObject()
  }
}
