/*
 * Converts Round to and from a JSON object with a single blocks key, passing the list to a Moshi
 * adapter for List<Block>. fromJson skips unknown keys, reports an explicit null through
 * unexpectedNull and an absent key through missingProperty, and throws a JsonDataException when
 * the collected set is non-empty. toJson writes the one key and requires a non-null Round.
 */
package com.dranolio.core.api.arena.v1.game

import com.dranolio.core.json.JsonErrorCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.KotlinNullPointerException

public class RoundJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Round>() {
  private val options: JsonReader.Options = JsonReader.Options.of("blocks")

  private val blocksAdapter: JsonAdapter<List<Block>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Block::class.java), emptySet(), "blocks")

  public override fun toString(): String = "GeneratedJsonAdapter(Round)"

  public override fun fromJson(reader: JsonReader): Round {
    var blocks: List<Block>? = null
    var missingProperty: Set<String> = emptySet()
    // This is set when blocks is present but null, so the absence check after endObject does not
    // report it a second time.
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
          val temp__blocks = blocksAdapter.fromJson(reader)
          if (temp__blocks == null) {
            missingProperty = JsonErrorCollector.unexpectedNull("blocks", "blocks", reader, missingProperty)
            blocksWasNull = true
          } else {
            blocks = temp__blocks
          }
        }
      }
    }
    reader.endObject()
    if (!(blocks != null) && !blocksWasNull) {
      missingProperty = JsonErrorCollector.missingProperty("blocks", "blocks", reader, missingProperty)
    }
    if (missingProperty.isNotEmpty()) {
      throw JsonDataException(missingProperty.joinToString(prefix = "", separator = "\n", postfix = "", truncated = "", transform = null))
    }
    // An empty JSON array passes through as an empty list; only null or a missing key leads to a
    // report.
    return Round(
        blocks = blocks!!
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Round?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("blocks")
    blocksAdapter.toJson(writer, value_.blocks)
    writer.endObject()
  }
}
